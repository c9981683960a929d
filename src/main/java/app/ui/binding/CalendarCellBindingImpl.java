/*
 * Concrete binding for one calendar cell layout whose root is a LinearLayout. It maps 24 view ids
 * to slots 1–24, lets ViewDataBinding.mapBindings gather the views, and passes every one of those
 * slots to the ToggleBindingBase constructor, so no view is only type-checked and then dropped.
 * After tagging the root, it keeps a single dirty value under the instance lock. The constructor
 * and invalidateAll set that value and request a rebind, and executeBindings clears it without
 * changing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

public final class CalendarCellBindingImpl extends ToggleBindingBase {

    /**
     * Each id needs its own slot. noteIcon sits at the highest slot, 24, which fixes the array
     * size passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.todayCell, 1);
        sViewsWithIds.put(R.id.todayView, 2);
        sViewsWithIds.put(R.id.ymdView, 3);
        sViewsWithIds.put(R.id.mainCellWrapper, 4);
        sViewsWithIds.put(R.id.selectBox, 5);
        sViewsWithIds.put(R.id.mainCell, 6);
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.hmView, 8);
        sViewsWithIds.put(R.id.hisId, 9);
        sViewsWithIds.put(R.id.noteExcerpt, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.subCell, 12);
        sViewsWithIds.put(R.id.editText, 13);
        sViewsWithIds.put(R.id.shareText, 14);
        sViewsWithIds.put(R.id.cloneText, 15);
        sViewsWithIds.put(R.id.deleteText, 16);
        sViewsWithIds.put(R.id.memoView, 17);
        sViewsWithIds.put(R.id.originDate, 18);
        sViewsWithIds.put(R.id.dividerSub1, 19);
        sViewsWithIds.put(R.id.dividerSub2, 20);
        sViewsWithIds.put(R.id.dividerSub3, 21);
        sViewsWithIds.put(R.id.proCell, 22);
        sViewsWithIds.put(R.id.proLink3, 23);
        sViewsWithIds.put(R.id.noteIcon, 24);
    }

    public CalendarCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 is the highest slot (24) plus one. A new view needs both a new slot and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private CalendarCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ToggleBindingBase's parameter order, so slots appear out of sequence:
        // the first is slot 15 and the last is slot 24. Each slot from 1 to 24 is used exactly
        // once, and a type mismatch throws ClassCastException before the super constructor runs.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[15], (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[11], (android.view.View) bindings[19]
            , (android.view.View) bindings[20], (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22], (android.widget.TextView) bindings[23]
            , (android.widget.CheckBox) bindings[5], (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[24]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding after the LinearLayout in slot 0 has had its layout tag
        // cleared.
        setRootTag(root);
        // Any nonzero value marks the binding dirty for hasPendingBindings(); executeBindings() is the only path shown here that
        // resets it to zero.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules the pass that clears the flag; until it runs, hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the writes in the constructor, invalidateAll and
            // executeBindings, so a reader on another thread sees a whole 64-bit value.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so a rebind leaves the cell's views untouched and only
                // marks the binding clean.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification is ignored.
        return false;
    }

    //variables
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the value to 1, the constructor's value, and schedules another pass that
                // only clears it again.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }
}
