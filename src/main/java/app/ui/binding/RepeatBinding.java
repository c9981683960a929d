/*
 * Binds a layout of repeat choices, four weekday-position buttons and a number-and-unit input to
 * ReminderFormBinding's fields, and evaluates no data expressions. mapBindings fills 25 slots from
 * idIndexMap. The private constructor sends 20 of them to the superclass and casts four more only
 * as a layout check. Afterwards a single dirty flag is raised by the constructor and
 * invalidateAll, and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RepeatBinding extends ReminderFormBinding {

    public long dirtyFlags = -1L;

    /**
     * Slots run from 1 to 24 with 0 left for the root. btnMonday1 to btnMonday4 take 20 to 23, and
     * daysValue takes 24.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.rep2Constraint, 1);
        idIndexMap.put(R.id.textEMonthon, 2);
        idIndexMap.put(R.id.everyMonthOntext3, 3);
        idIndexMap.put(R.id.repeat2toolbar, 4);
        idIndexMap.put(R.id.rep2Everyday, 5);
        idIndexMap.put(R.id.every2weeksOn, 6);
        idIndexMap.put(R.id.everyMonthOn, 7);
        idIndexMap.put(R.id.everyYearOn, 8);
        idIndexMap.put(R.id.selectConstraint, 9);
        idIndexMap.put(R.id.inputNum, 10);
        idIndexMap.put(R.id.spinnerForDays, 11);
        idIndexMap.put(R.id.setBtn, 12);
        idIndexMap.put(R.id.textView4, 13);
        idIndexMap.put(R.id.space3, 14);
        idIndexMap.put(R.id.everyWeekOnMonday, 15);
        idIndexMap.put(R.id.repeat2title, 16);
        idIndexMap.put(R.id.backText, 17);
        idIndexMap.put(R.id.rep2off, 18);
        idIndexMap.put(R.id.rep2EveryWeekday, 19);
        idIndexMap.put(R.id.btnMonday1, 20);
        idIndexMap.put(R.id.btnMonday2, 21);
        idIndexMap.put(R.id.btnMonday3, 22);
        idIndexMap.put(R.id.btnMonday4, 23);
        idIndexMap.put(R.id.daysValue, 24);
    }

    public RepeatBinding(DataBindingComponent bindingComponent, View root) {
        // 25 is the largest index, 24, plus one for the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, idIndexMap));
    }

    private RepeatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ReminderFormBinding's parameter order: the back image in slot 17 first,
        // then slots 20 to 24. Nine TextViews in a row means reordering them compiles and misbinds
        // without error.
        super(bindingComponent, root,
            (ImageView) bindings[17],
            (TextView) bindings[20],
            (TextView) bindings[21],
            (TextView) bindings[22],
            (TextView) bindings[23],
            (TextView) bindings[24],
            (TextView) bindings[6],
            (TextView) bindings[7],
            (TextView) bindings[15],
            (TextView) bindings[8],
            (EditText) bindings[10],
            (ConstraintLayout) bindings[1],
            (TextView) bindings[19],
            (TextView) bindings[5],
            (TextView) bindings[18],
            (TextView) bindings[16],
            (ConstraintLayout) bindings[9],
            (MaterialButton) bindings[12],
            (View) bindings[14],
            (Spinner) bindings[11]
        );
        // Views that no field keeps are still cast, so a mismatching layout fails here
        TextView everyMonthOnText3 = (TextView) bindings[3];
        Toolbar toolbar = (Toolbar) bindings[4];
        TextView monthOnText = (TextView) bindings[2];
        TextView textView4 = (TextView) bindings[13];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Placed after slot 0's tag is cleared, it links this binding to root for
        // DataBindingUtil.getBinding.
        setRootTag(root);
        synchronized (this) {
            // Marks a pass as pending, and requestRebind then schedules executeBindings to clear
            // it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // With no variables, a pass has nothing to push to views and just zeroes the flag.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the lock its writers use, so it sees the latest value.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the same value as the constructor, so a later pass has something to clear.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports true for any variableId but keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }
}
