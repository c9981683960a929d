/*
 * Binds the repeat settings layout, rooted in a ConstraintLayout, to the 51 view fields of
 * RepeatSettingsBindingBase, with no binding variables or expressions. viewIds assigns slots 1 to
 * 62 to layout ids. The public constructor gives that table to mapBindings, which returns a
 * 63-slot array. The private constructor casts chosen slots in the exact order the base
 * constructor declares its parameters. dirtyFlags records whether a rebind is pending:
 * construction and invalidateAll set it to 1 and call requestRebind, and executeBindings clears it
 * under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

public final class RepeatSettingsBinding extends RepeatSettingsBindingBase {
    /**
     * Each slot from 1 to 62 is used once. The four editN groups take seven consecutive slots each
     * (33–39, 40–46, 47–53 and 54–60), always in the order wrapper, every, minField,
     * spinnerForMin, timesField, times, errorMessage.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.snzConstraint, 1);
        sparseIntArray.put(R.id.repeat1toolbar, 2);
        sparseIntArray.put(R.id.space4, 3);
        sparseIntArray.put(R.id.repeat1title, 4);
        sparseIntArray.put(R.id.backText, 5);
        sparseIntArray.put(R.id.saveBtn, 6);
        sparseIntArray.put(R.id.rep1off, 7);
        sparseIntArray.put(R.id.rep1e5m, 8);
        sparseIntArray.put(R.id.rep1e15m, 9);
        sparseIntArray.put(R.id.rep1e30m, 10);
        sparseIntArray.put(R.id.rep1e1h, 11);
        sparseIntArray.put(R.id.specifyWrapper, 12);
        sparseIntArray.put(R.id.setDurationYourself1, 13);
        sparseIntArray.put(R.id.setTimesYourself, 14);
        sparseIntArray.put(R.id.timesText, 15);
        sparseIntArray.put(R.id.inputRepField, 16);
        sparseIntArray.put(R.id.orUsetUrself, 17);
        sparseIntArray.put(R.id.spinnerForUnit, 18);
        sparseIntArray.put(R.id.setSpecificbutton, 19);
        sparseIntArray.put(R.id.errorMessage, 20);
        sparseIntArray.put(R.id.proRecommend, 21);
        sparseIntArray.put(R.id.inputMinField, 22);
        sparseIntArray.put(R.id.fakeMin, 23);
        sparseIntArray.put(R.id.getUnitvaluetext, 24);
        sparseIntArray.put(R.id.getUnitvaluetext1, 25);
        sparseIntArray.put(R.id.getUnitvaluetext2, 26);
        sparseIntArray.put(R.id.getUnitvaluetext3, 27);
        sparseIntArray.put(R.id.getUnitvaluetext4, 28);
        sparseIntArray.put(R.id.getTimeNumberText, 29);
        sparseIntArray.put(R.id.getRepTimesText, 30);
        sparseIntArray.put(R.id.emptySpaceDSn, 31);
        sparseIntArray.put(R.id.editBtn, 32);
        sparseIntArray.put(R.id.edit1Wrapper, 33);
        sparseIntArray.put(R.id.every1, 34);
        sparseIntArray.put(R.id.minField1, 35);
        sparseIntArray.put(R.id.spinnerForMin1, 36);
        sparseIntArray.put(R.id.timesField1, 37);
        sparseIntArray.put(R.id.times1, 38);
        sparseIntArray.put(R.id.errorMessage1, 39);
        sparseIntArray.put(R.id.edit2Wrapper, 40);
        sparseIntArray.put(R.id.every2, 41);
        sparseIntArray.put(R.id.minField2, 42);
        sparseIntArray.put(R.id.spinnerForMin2, 43);
        sparseIntArray.put(R.id.timesField2, 44);
        sparseIntArray.put(R.id.times2, 45);
        sparseIntArray.put(R.id.errorMessage2, 46);
        sparseIntArray.put(R.id.edit3Wrapper, 47);
        sparseIntArray.put(R.id.every3, 48);
        sparseIntArray.put(R.id.minField3, 49);
        sparseIntArray.put(R.id.spinnerForMin3, 50);
        sparseIntArray.put(R.id.timesField3, 51);
        sparseIntArray.put(R.id.times3, 52);
        sparseIntArray.put(R.id.errorMessage3, 53);
        sparseIntArray.put(R.id.edit4Wrapper, 54);
        sparseIntArray.put(R.id.every4, 55);
        sparseIntArray.put(R.id.minField4, 56);
        sparseIntArray.put(R.id.spinnerForMin4, 57);
        sparseIntArray.put(R.id.timesField4, 58);
        sparseIntArray.put(R.id.times4, 59);
        sparseIntArray.put(R.id.errorMessage4, 60);
        sparseIntArray.put(R.id.starIcon, 61);
        sparseIntArray.put(R.id.premiumText, 62);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returning false means a field change never schedules a rebind for this binding.
        return false;
    }

    public RepeatSettingsBinding(DataBindingComponent bindingComponent, View view) {
        // 63 is the largest slot, 62 for premiumText, plus one for slot 0, which holds the root.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 63, null, viewIds));
    }

    // Receives the views looked up once by the public constructor.
    private RepeatSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] p) {
        // Casts line up with the base parameters by position, not by name. p[5] (backText) becomes
        // backButton, p[32] (editBtn) becomes editButton, p[12] (specifyWrapper) becomes
        // repeatSpinner, and p[18] (spinnerForUnit) is the fifth Spinner after p[36], p[43], p[50]
        // and p[57]. Swapping two casts of the same type still compiles but binds the wrong views.
        super(bindingComponent, view, (ImageView) p[5], (ConstraintLayout) p[33], (ConstraintLayout) p[40], (ConstraintLayout) p[47], (ConstraintLayout) p[54], (ImageView) p[32], (TextView) p[20], (TextView) p[39], (TextView) p[46], (TextView) p[53], (TextView) p[60], (TextView) p[23], (TextView) p[30], (TextView) p[29], (TextView) p[24], (TextView) p[25], (TextView) p[26], (TextView) p[27], (TextView) p[28], (EditText) p[22], (EditText) p[16], (EditText) p[35], (EditText) p[42], (EditText) p[49], (EditText) p[56], (TextView) p[62], (TextView) p[21], (TextView) p[9], (TextView) p[11], (TextView) p[10], (TextView) p[8], (TextView) p[7], (TextView) p[4], (Button) p[6], (TextView) p[13], (Button) p[19], (TextView) p[14], (ConstraintLayout) p[1], (View) p[3], (ConstraintLayout) p[12], (Spinner) p[36], (Spinner) p[43], (Spinner) p[50], (Spinner) p[57], (Spinner) p[18], (ImageView) p[61], (EditText) p[37], (EditText) p[44], (EditText) p[51], (EditText) p[58], (TextView) p[15]);
        // dirtyFlags has every bit set until setRootTag(view) returns. It is then set to 1 under the lock,
        // so hasPendingBindings() reports true until executeBindings() clears it.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) p[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        // Marking the binding dirty before requestRebind keeps hasPendingBindings true until the
        // queued executeBindings sets the flag back to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
