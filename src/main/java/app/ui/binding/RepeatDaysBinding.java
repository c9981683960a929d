/*
 * Concrete binding for the repeat layout. Fifty-seven ids map to slots 1 to 57 of a 58-slot array,
 * with the root in slot 0, and fifty-one of those slots are cast into RepeatBaseBinding's fields
 * in its parameter order. Field names often differ from the layout ids they receive, so the slot
 * table and the super call together decide which view each field holds. The constructor tags the
 * root, sets the dirty flag and schedules one pass. With no variables bound, executeBindings only
 * clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;
import com.google.android.material.button.MaterialButton;

public final class RepeatDaysBinding extends app.ui.binding.RepeatBaseBinding {

    /**
     * Slot table for the bindings array, with slot 0 kept for the root. Slots are not in field
     * order: btnconfigure7 is 24 and btnconfigure6 is 26.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // rep2Constraint (slot 1) becomes the done field, a ConstraintLayout.
        sViewsWithIds.put(R.id.rep2Constraint, 1);
        sViewsWithIds.put(R.id.textEMonthon, 2);
        sViewsWithIds.put(R.id.everyMonthOntext3, 3);
        sViewsWithIds.put(R.id.repeat2toolbar, 4);
        sViewsWithIds.put(R.id.rep2Everyday, 5);
        sViewsWithIds.put(R.id.every2weeksOn, 6);
        sViewsWithIds.put(R.id.everyMonthOn, 7);
        sViewsWithIds.put(R.id.everyYearOn, 8);
        sViewsWithIds.put(R.id.selectConstraint, 9);
        // inputNum (slot 10) and spinnerForDays (slot 11) keep their names as fields.
        sViewsWithIds.put(R.id.inputNum, 10);
        sViewsWithIds.put(R.id.spinnerForDays, 11);
        // setBtn (slot 12) becomes done2, cast to MaterialButton; setBtn2 (slot 25) becomes
        // effectivetime as a TextView.
        sViewsWithIds.put(R.id.setBtn, 12);
        sViewsWithIds.put(R.id.textView4, 13);
        sViewsWithIds.put(R.id.space3, 14);
        sViewsWithIds.put(R.id.rep2tickEvery2days, 15);
        sViewsWithIds.put(R.id.cardMultiDays, 16);
        sViewsWithIds.put(R.id.divider2, 17);
        sViewsWithIds.put(R.id.divider3, 18);
        // dofW1 to dofW5 (slots 19 to 23) become btnconfigure1 to btnconfigure5 in order.
        sViewsWithIds.put(R.id.dofW1, 19);
        sViewsWithIds.put(R.id.dofW2, 20);
        sViewsWithIds.put(R.id.dofW3, 21);
        sViewsWithIds.put(R.id.dofW4, 22);
        sViewsWithIds.put(R.id.dofW5, 23);
        // dofW7 sits at slot 24 and dofW6 at 26, so btnconfigure6 receives dofW6 and btnconfigure7
        // receives dofW7.
        sViewsWithIds.put(R.id.dofW7, 24);
        sViewsWithIds.put(R.id.setBtn2, 25);
        sViewsWithIds.put(R.id.dofW6, 26);
        sViewsWithIds.put(R.id.everyWeekOnMultiText, 27);
        sViewsWithIds.put(R.id.rep2tickMultiDays, 28);
        // starTicket (slot 29) becomes xicon.
        sViewsWithIds.put(R.id.starTicket, 29);
        sViewsWithIds.put(R.id.everyWeekOnMonday, 30);
        sViewsWithIds.put(R.id.repeat2title, 31);
        sViewsWithIds.put(R.id.backText, 32);
        sViewsWithIds.put(R.id.rep2off, 33);
        sViewsWithIds.put(R.id.rep2EveryWeekday, 34);
        // explain_repeat2_b (35) and explain_repeat2_b2 (36) become hatena4 and hatena5, the last
        // two constructor arguments.
        sViewsWithIds.put(R.id.explain_repeat2_b, 35);
        sViewsWithIds.put(R.id.explain_repeat2_b2, 36);
        sViewsWithIds.put(R.id.rep2tickOff, 37);
        sViewsWithIds.put(R.id.rep2tickEveryWeekDay, 38);
        // The tick images map by position, not by name: for example rep2tickEveryday (39) becomes
        // checkmode and rep2tickEveryYearOn (47) becomes weekdaymode.
        sViewsWithIds.put(R.id.rep2tickEveryday, 39);
        sViewsWithIds.put(R.id.rep2tickEveryWeekOn, 40);
        sViewsWithIds.put(R.id.rep2tickEvery2WeekOn, 41);
        sViewsWithIds.put(R.id.rep2tickEveryMonthOn, 42);
        sViewsWithIds.put(R.id.rep2tickEveryMonthOn1, 43);
        sViewsWithIds.put(R.id.rep2tickEveryMonthOn2, 44);
        sViewsWithIds.put(R.id.rep2tickEveryMonthOn3, 45);
        sViewsWithIds.put(R.id.rep2tickEveryMonthOn4, 46);
        sViewsWithIds.put(R.id.rep2tickEveryYearOn, 47);
        // btnMonday1 to btnMonday4 (slots 48 to 51) become monfd1 to monfd4.
        sViewsWithIds.put(R.id.btnMonday1, 48);
        sViewsWithIds.put(R.id.btnMonday2, 49);
        sViewsWithIds.put(R.id.btnMonday3, 50);
        sViewsWithIds.put(R.id.btnMonday4, 51);
        sViewsWithIds.put(R.id.daysValue, 52);
        sViewsWithIds.put(R.id.multiRepExp, 53);
        sViewsWithIds.put(R.id.RepMonthEndExp, 54);
        sViewsWithIds.put(R.id.repEndDayExp, 55);
        sViewsWithIds.put(R.id.repExp1, 56);
        sViewsWithIds.put(R.id.space2, 57);
    }

    public long mDirtyFlags;

    public RepeatDaysBinding(DataBindingComponent bindingComponent, View view) {
        // 58 is the root slot 0 plus the 57 ids; the highest, space2, is slot 57.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 58, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout once, so they can be handed to the base binding.
    private RepeatDaysBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order follows RepeatBaseBinding, not the slot numbers. For example, repMonthEndExp is
        // slot 54, back is 32, and btnconfigure6 and btnconfigure7 are taken as 26 then 24. Each cast must
        // match the view type at that slot in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, view, (TextView) bindings[54], (ImageView) bindings[32], (TextView) bindings[48], (TextView) bindings[49], (TextView) bindings[50], (TextView) bindings[51], (TextView) bindings[52], (View) bindings[17], (View) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[26], (TextView) bindings[24], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[30], (TextView) bindings[8], (EditText) bindings[10], (TextView) bindings[53], (ConstraintLayout) bindings[1], (TextView) bindings[34], (TextView) bindings[5], (TextView) bindings[33], (ImageView) bindings[41], (ImageView) bindings[15], (ImageView) bindings[42], (ImageView) bindings[43], (ImageView) bindings[44], (ImageView) bindings[45], (ImageView) bindings[46], (ImageView) bindings[38], (ImageView) bindings[40], (ImageView) bindings[47], (ImageView) bindings[39], (ImageView) bindings[28], (ImageView) bindings[37], (TextView) bindings[55], (TextView) bindings[56], (ConstraintLayout) bindings[9], (MaterialButton) bindings[12], (TextView) bindings[25], (View) bindings[57], (View) bindings[14], (Spinner) bindings[11], (ImageView) bindings[29], (TextView) bindings[35], (TextView) bindings[36]);
        // Holds -1 only until the synchronized block below replaces it with 4.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(view);
        synchronized (this) {
            // This is 4, where the other bindings here use 1. hasPendingBindings() tests only for nonzero, so
            // either value makes it report true.
            this.mDirtyFlags = 4;
        }
        // Schedules the first pass instead of running executeBindings inline.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the whole pass, since no variables or expressions write to any
            // view.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is 4 after construction or invalidateAll and 0 after executeBindings.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so no change report can require a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same value as the constructor, so a later pass runs just like the
                // first.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and value without storing them and returns true.
        boolean variableSet = true;
            return variableSet;
    }
}
