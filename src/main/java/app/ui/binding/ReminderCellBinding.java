/*
 * Binds the reminder list cell, the largest of these layouts. mapBindings places the root and the
 * 49 views named in viewIdMap into a 50-slot array, and the private constructor casts 48 of those
 * entries and passes them positionally to ReminderItemBindingBase. No variables or observed fields
 * take part, and dirtyFlags is the only state. The constructor and invalidateAll() set it and then
 * call requestRebind(), and executeBindings() clears it, each under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;

public final class ReminderCellBinding extends ReminderItemBindingBase {
    /**
     * Keys are R.id values and values are slots 1 to 49; slot 0 holds the root LinearLayout.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at -1 with every bit set, and the constructor replaces it with 1 before requestRebind() runs. Any
     * nonzero value makes hasPendingBindings() report pending work.
     */
    public long dirtyFlags = -1L;

    public ReminderCellBinding(DataBindingComponent bindingComponent, View root) {
        // 50 is the length of the bindings array and must stay above the largest slot in
        // viewIdMap, which is 49 here. A smaller count would push the casts below out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, null, viewIdMap));
    }

    // The views are looked up once and then handed to the base class.
    private ReminderCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must match both the declared parameter type and the view class in the layout, or
        // construction fails. Example: R.id.doneCheckBox maps to slot 9, which is cast to CheckBox
        // and passed seventh. R.id.wrongTapProtect, in slot 26, goes in as a plain View. The root,
        // in slot 0, goes sixteenth as a LinearLayout.
        super(bindingComponent, root,
            (ImageView) bindings[23],
            (ImageView) bindings[38],
            (MaterialCardView) bindings[34],
            (TextView) bindings[31],
            (ImageView) bindings[16],
            (TextView) bindings[33],
            (CheckBox) bindings[9],
            (TextView) bindings[20],
            (TextView) bindings[19],
            (TextView) bindings[28],
            (ConstraintLayout) bindings[40],
            (TextView) bindings[47],
            (ImageView) bindings[41],
            (TextView) bindings[13],
            (TextView) bindings[18],
            (LinearLayout) bindings[0],
            (TextView) bindings[46],
            (ConstraintLayout) bindings[6],
            (TextView) bindings[12],
            (TextView) bindings[48],
            (ImageView) bindings[15],
            (ImageView) bindings[25],
            (ImageButton) bindings[8],
            (TextView) bindings[14],
            (ImageView) bindings[17],
            (ImageView) bindings[7],
            (TextView) bindings[22],
            (CheckBox) bindings[4],
            (ConstraintLayout) bindings[3],
            (ImageView) bindings[5],
            (TextView) bindings[32],
            (TextView) bindings[42],
            (TextView) bindings[43],
            (TextView) bindings[44],
            (TextView) bindings[45],
            (ImageView) bindings[21],
            (ImageView) bindings[39],
            (TextView) bindings[29],
            (TextView) bindings[30],
            (ConstraintLayout) bindings[27],
            (TextView) bindings[36],
            (ImageView) bindings[37],
            (TextView) bindings[11],
            (TextView) bindings[1],
            (ImageView) bindings[24],
            (View) bindings[26],
            (TextView) bindings[10], (ImageView) bindings[49]);
        // Clears the tag on the view the base class keeps as reminderProgressBar; this runs before
        // the root is tagged with the binding on the next line.
        this.reminderProgressBar.setTag((Object) null);
        // Tags the root with this binding so it can be retrieved from the view.
        setRootTag((View) root);
        // Written under the same lock that hasPendingBindings() and executeBindings() take, so they see the value set here.
        synchronized (this) {
            this.dirtyFlags = (long) 1;
        }
        // Called only after the flag is 1, so hasPendingBindings() returns true while requestRebind() runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The check is only zero against nonzero, so the bit pattern of the flag does not
            // matter here.
            if (this.dirtyFlags == (long) 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is written.
            this.dirtyFlags = (long) 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No change is treated as needing a rebind, whatever field id arrives.
        return false;
    }

    static {
        // Each entry ties one R.id to one slot; an id missing from this table is not located by
        // mapBindings, and the matching slot stays null, which the casts above would pass through
        // to the base class.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.todayView, 1);
        viewIdMap.put(R.id.mainCellWrapper, 2);
        viewIdMap.put(R.id.selectBoxCell, 3);
        viewIdMap.put(R.id.selectBox, 4);
        viewIdMap.put(R.id.selectBoxFake, 5);
        viewIdMap.put(R.id.mainCell, 6);
        viewIdMap.put(R.id.rep2Icon, 7);
        viewIdMap.put(R.id.onoffButton, 8);
        viewIdMap.put(R.id.doneCheckBox, 9);
        viewIdMap.put(R.id.ymdView, 10);
        viewIdMap.put(R.id.titleView, 11);
        viewIdMap.put(R.id.memoExcerpt, 12);
        viewIdMap.put(R.id.hmView, 13);
        viewIdMap.put(R.id.pHoliText, 14);
        viewIdMap.put(R.id.noteIcon, 15);
        viewIdMap.put(R.id.daysIcon, 16);
        viewIdMap.put(R.id.preIcon, 17);
        viewIdMap.put(R.id.idView, 18);
        viewIdMap.put(R.id.doneDateTextShort, 19);
        viewIdMap.put(R.id.doneDateText, 20);
        viewIdMap.put(R.id.snoozeIcon, 21);
        viewIdMap.put(R.id.repeat2OnText, 22);
        viewIdMap.put(R.id.alarmIcon, 23);
        viewIdMap.put(R.id.ttsIcon, 24);
        viewIdMap.put(R.id.only1Icon, 25);
        viewIdMap.put(R.id.wrongTapProtect, 26);
        viewIdMap.put(R.id.subCell, 27);
        viewIdMap.put(R.id.editText, 28);
        viewIdMap.put(R.id.stopRepDoneText, 29);
        viewIdMap.put(R.id.stopRepText, 30);
        viewIdMap.put(R.id.cloneText, 31);
        viewIdMap.put(R.id.shareBtn, 32);
        viewIdMap.put(R.id.deleteText, 33);
        viewIdMap.put(R.id.cardSnBtn1, 34);
        viewIdMap.put(R.id.tapSnBtn1, 35);
        viewIdMap.put(R.id.tapSn1, 36);
        viewIdMap.put(R.id.tapSnIcon, 37);
        viewIdMap.put(R.id.bottomArrow, 38);
        viewIdMap.put(R.id.starIcon1, 39);
        viewIdMap.put(R.id.extraSnBtnWrapper, 40);
        viewIdMap.put(R.id.gearBtn, 41);
        viewIdMap.put(R.id.snExtra2, 42);
        viewIdMap.put(R.id.snExtra3, 43);
        viewIdMap.put(R.id.snExtra4, 44);
        viewIdMap.put(R.id.snExtra5, 45);
        viewIdMap.put(R.id.longTapExp, 46);
        viewIdMap.put(R.id.freeMemberText, 47);
        viewIdMap.put(R.id.memoView, 48);
        viewIdMap.put(R.id.lockIcon, 49);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Same value as the constructor, so an invalidated cell reports pending work until
                // executeBindings() runs.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variableId and ignores the value; the result is always true.
        boolean variableSet = true;
            return variableSet;
    }
}
