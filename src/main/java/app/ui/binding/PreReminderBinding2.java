/*
 * Binds a layout of advance-reminder checkboxes and labels to the fields of
 * PreReminderBindingBase2, with nothing to compute from data. mapBindings fills a 34-slot array by
 * idIndexMap. The private constructor casts 29 slots into the superclass and casts four more only
 * as a layout check. The rest of the class keeps a single dirty flag that invalidateAll raises and
 * executeBindings drops.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PreReminderBinding2 extends PreReminderBindingBase2 {

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor
     * replaces the value with 0x4.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps each id to a slot from 1 to 33. The size 34 given to mapBindings leaves slot 0 for the
     * root, and every slot up to 33 is used.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.fake30m, 1);
        idIndexMap.put(R.id.fake3h, 2);
        idIndexMap.put(R.id.preRepCheckbox5m, 3);
        idIndexMap.put(R.id.preRepCheckbox10m, 4);
        idIndexMap.put(R.id.preRepCheckbox15m, 5);
        idIndexMap.put(R.id.pretoolbar, 6);
        idIndexMap.put(R.id.pretitle, 7);
        idIndexMap.put(R.id.backText, 8);
        idIndexMap.put(R.id.preRepCheckbox1w, 9);
        idIndexMap.put(R.id.preRepCheckbox2w, 10);
        idIndexMap.put(R.id.preRepCheckbox6h, 11);
        idIndexMap.put(R.id.preRepCheckbox3h, 12);
        idIndexMap.put(R.id.preRepCheckbox2h, 13);
        idIndexMap.put(R.id.preRepCheckbox1h, 14);
        idIndexMap.put(R.id.preRepCheckbox30m, 15);
        idIndexMap.put(R.id.preRepCheckbox5d, 16);
        idIndexMap.put(R.id.preRepCheckbox4d, 17);
        idIndexMap.put(R.id.preRepCheckbox3d, 18);
        idIndexMap.put(R.id.preRepCheckbox2d, 19);
        idIndexMap.put(R.id.preRepCheckbox1d, 20);
        idIndexMap.put(R.id.preRepCheckbox12h, 21);
        idIndexMap.put(R.id.csSetBtn, 22);
        idIndexMap.put(R.id.explain_pre1, 23);
        idIndexMap.put(R.id.fake1w, 24);
        idIndexMap.put(R.id.fake2d, 25);
        idIndexMap.put(R.id.fake1d, 26);
        idIndexMap.put(R.id.fake12h, 27);
        idIndexMap.put(R.id.fake10m, 28);
        idIndexMap.put(R.id.fake4d, 29);
        idIndexMap.put(R.id.csEmptySpace, 30);
        idIndexMap.put(R.id.gameLink, 31);
        idIndexMap.put(R.id.repAdvExp, 32);
        idIndexMap.put(R.id.divider, 33);
    }

    public PreReminderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, idIndexMap));
    }

    private PreReminderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow PreReminderBindingBase2's parameter order, not slot order: slot 28
        // comes fourth and slot 1 ninth. Swapping two TextView slots or two of the sixteen
        // CheckBox slots still compiles but puts a view in the wrong field.
        super(bindingComponent, root,
            (ImageView) bindings[8],
            (Button) bindings[22],
            (View) bindings[33],
            (TextView) bindings[28],
            (TextView) bindings[27],
            (TextView) bindings[26],
            (TextView) bindings[24],
            (TextView) bindings[25],
            (TextView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[29],
            (TextView) bindings[31],
            (CheckBox) bindings[4],
            (CheckBox) bindings[21],
            (CheckBox) bindings[5],
            (CheckBox) bindings[20],
            (CheckBox) bindings[14],
            (CheckBox) bindings[9],
            (CheckBox) bindings[19],
            (CheckBox) bindings[13],
            (CheckBox) bindings[10],
            (CheckBox) bindings[15],
            (CheckBox) bindings[18],
            (CheckBox) bindings[12],
            (CheckBox) bindings[17],
            (CheckBox) bindings[16],
            (CheckBox) bindings[3],
            (CheckBox) bindings[11],
            (TextView) bindings[32]
        );
        // Views that no field keeps are still cast, so a mismatching layout fails here
        TextView emptySpaceText = (TextView) bindings[30];
        TextView explainText = (TextView) bindings[23];
        TextView titleText = (TextView) bindings[7];
        Toolbar toolbar = (Toolbar) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Comes after the root's tag is cleared, and attaches this binding to root so
        // DataBindingUtil.getBinding can find it.
        setRootTag(root);
        synchronized (this) {
            // This binding uses bit 0x4 where the other bindings use 0x1. Only whether the flag is
            // nonzero is ever tested here.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No view is updated from data, so running a pass only resets the flag to zero.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that executeBindings and invalidateAll take to write
        // it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change ever schedules a rebind of this
        // layout.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Restores the constructor's value, so hasPendingBindings turns true again until
                // the scheduled pass clears it.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Keeps no variable and answers true whatever variableId is given.
        boolean variableSet = true;
            return variableSet;
    }
}
