/*
 * Binds the alarm edit layout by finding its views once and then tracking a single dirty flag. The
 * public constructor has mapBindings walk the root view and fill a 51-slot array, using
 * ALARM_EDIT_VIEW_IDS to send each view id to its slot. The private constructor then casts
 * selected slots and hands them to the base class. After construction, executeBindings,
 * hasPendingBindings and invalidateAll only read or write dirtyFlags under the object's lock.
 * requestRebind asks the framework to run executeBindings later. A rebind sets no view content,
 * because no variables or observable fields are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

public final class AlarmEditBinding extends AlarmEditBaseBinding {
    // Maps layout view ids to their index in the bindings array
    public static final SparseIntArray ALARM_EDIT_VIEW_IDS;
    /**
     * The constructor and invalidateAll set this to 1, and executeBindings sets it to 0. Any
     * non-zero value means a rebind is pending.
     */
    public long dirtyFlags = -1L;
    static {
        // Slot 0 is not listed because mapBindings puts the root view there. The listed indices
        // run from 1 to 50, so each stays below the array size of 51 given in the public
        // constructor. Adding a view therefore needs a new id, the next free index and a larger
        // size.
        ALARM_EDIT_VIEW_IDS = new SparseIntArray();
        ALARM_EDIT_VIEW_IDS.put(R.id.constraintInnerContact, 1);
        ALARM_EDIT_VIEW_IDS.put(R.id.getUnitvaluetext, 2);
        ALARM_EDIT_VIEW_IDS.put(R.id.getUnitvaluetext2, 3);
        ALARM_EDIT_VIEW_IDS.put(R.id.getUnitvaluetext3, 4);
        ALARM_EDIT_VIEW_IDS.put(R.id.getUnitvaluetext4, 5);
        ALARM_EDIT_VIEW_IDS.put(R.id.getUnitvaluetext5, 6);
        ALARM_EDIT_VIEW_IDS.put(R.id.getUnitvaluetext6, 7);
        ALARM_EDIT_VIEW_IDS.put(R.id.getUnitvaluetext7, 8);
        ALARM_EDIT_VIEW_IDS.put(R.id.currentTimeText, 9);
        ALARM_EDIT_VIEW_IDS.put(R.id.inputMinField, 10);
        ALARM_EDIT_VIEW_IDS.put(R.id.spinnerForUnit, 11);
        ALARM_EDIT_VIEW_IDS.put(R.id.currentTimeText2, 12);
        ALARM_EDIT_VIEW_IDS.put(R.id.inputMinField2, 13);
        ALARM_EDIT_VIEW_IDS.put(R.id.spinnerForUnit2, 14);
        ALARM_EDIT_VIEW_IDS.put(R.id.currentTimeText3, 15);
        ALARM_EDIT_VIEW_IDS.put(R.id.inputMinField3, 16);
        ALARM_EDIT_VIEW_IDS.put(R.id.spinnerForUnit3, 17);
        // Example: error3 goes to slot 18, which the private constructor casts to TextView and
        // passes as errorText3.
        ALARM_EDIT_VIEW_IDS.put(R.id.error3, 18);
        ALARM_EDIT_VIEW_IDS.put(R.id.currentTimeText4, 19);
        ALARM_EDIT_VIEW_IDS.put(R.id.inputMinField4, 20);
        ALARM_EDIT_VIEW_IDS.put(R.id.spinnerForUnit4, 21);
        ALARM_EDIT_VIEW_IDS.put(R.id.error4, 22);
        ALARM_EDIT_VIEW_IDS.put(R.id.currentTimeText5, 23);
        ALARM_EDIT_VIEW_IDS.put(R.id.inputMinField5, 24);
        ALARM_EDIT_VIEW_IDS.put(R.id.spinnerForUnit5, 25);
        ALARM_EDIT_VIEW_IDS.put(R.id.error5, 26);
        ALARM_EDIT_VIEW_IDS.put(R.id.currentTimeText6, 27);
        ALARM_EDIT_VIEW_IDS.put(R.id.inputMinField6, 28);
        ALARM_EDIT_VIEW_IDS.put(R.id.spinnerForUnit6, 29);
        ALARM_EDIT_VIEW_IDS.put(R.id.error6, 30);
        ALARM_EDIT_VIEW_IDS.put(R.id.currentTimeText7, 31);
        ALARM_EDIT_VIEW_IDS.put(R.id.inputMinField7, 32);
        ALARM_EDIT_VIEW_IDS.put(R.id.spinnerForUnit7, 33);
        ALARM_EDIT_VIEW_IDS.put(R.id.error7, 34);
        ALARM_EDIT_VIEW_IDS.put(R.id.pretoolbar, 35);
        ALARM_EDIT_VIEW_IDS.put(R.id.setButton, 36);
        ALARM_EDIT_VIEW_IDS.put(R.id.pretitle, 37);
        ALARM_EDIT_VIEW_IDS.put(R.id.backText, 38);
        ALARM_EDIT_VIEW_IDS.put(R.id.alarmImage, 39);
        ALARM_EDIT_VIEW_IDS.put(R.id.notifImage, 40);
        ALARM_EDIT_VIEW_IDS.put(R.id.subMenuImage, 41);
        ALARM_EDIT_VIEW_IDS.put(R.id.error1, 42);
        ALARM_EDIT_VIEW_IDS.put(R.id.error2, 43);
        ALARM_EDIT_VIEW_IDS.put(R.id.checkBoxHide, 44);
        ALARM_EDIT_VIEW_IDS.put(R.id.fakeCheckBox, 45);
        ALARM_EDIT_VIEW_IDS.put(R.id.checkBoxHide2, 46);
        ALARM_EDIT_VIEW_IDS.put(R.id.fakeMin1, 47);
        ALARM_EDIT_VIEW_IDS.put(R.id.fakeMin2, 48);
        ALARM_EDIT_VIEW_IDS.put(R.id.premIconOTS, 49);
        ALARM_EDIT_VIEW_IDS.put(R.id.whatDiffer2, 50);
    }
    public AlarmEditBinding(DataBindingComponent bindingComponent, View root) {
        // If the inflated layout has no view with one of the mapped ids, that slot stays null. The
        // matching base class field then ends up null rather than failing here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, null, ALARM_EDIT_VIEW_IDS));
    }

    private AlarmEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class; a slot holding another widget type throws
        // ClassCastException while the binding is built. Slots are picked by index, not in order,
        // so errorText1 and errorText2 come from slots 42 and 43 while errorText3 comes from slot
        // 18.
        super(bindingComponent, root, (ImageView) bindings[38], (CheckBox) bindings[44], (CheckBox) bindings[46],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[42], (TextView) bindings[43], (TextView) bindings[18], (TextView) bindings[22],
                (TextView) bindings[26], (TextView) bindings[30], (TextView) bindings[34],
                (TextView) bindings[45], (TextView) bindings[47], (TextView) bindings[48],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
                (EditText) bindings[10], (EditText) bindings[13], (EditText) bindings[16], (EditText) bindings[20],
                (EditText) bindings[24], (EditText) bindings[28], (EditText) bindings[32],
                (ImageView) bindings[49], (Button) bindings[36],
                (Spinner) bindings[11], (Spinner) bindings[14], (Spinner) bindings[17], (Spinner) bindings[21],
                (Spinner) bindings[25], (Spinner) bindings[29], (Spinner) bindings[33],
                (TextView) bindings[50], (ConstraintLayout) bindings[0]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The line above clears the root's tag, which mapBindings used to recognise the root.
        // setRootTag then stores this binding on the root view so it can be found from the view
        // later.
        setRootTag(root);
        synchronized(this) {
            // Set to 1 so hasPendingBindings() reports pending work until executeBindings() clears it.
            dirtyFlags = 1L;
        }
        // Schedules executeBindings, which sets dirtyFlags back to 0. Until that runs,
        // hasPendingBindings returns true.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No values are pushed into views, so a rebind does nothing but clear the flag, under the
        // same lock the other methods use.
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Taking the lock means this read sees the latest write made by invalidateAll or
        // executeBindings on another thread.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change can never mark this binding
        // dirty, and false is returned every time.
        return false;
    }

    @Override
    public void invalidateAll() {
        // The flag is set before the rebind is requested, so a hasPendingBindings call made in
        // between already reports true.
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The passed object is ignored, and the result is true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }
}
