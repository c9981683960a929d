/*
 * Concrete binding on BaseBinding for a layout whose only mapped child is a FragmentContainerView.
 * The public constructor has mapBindings fill a 2-slot array. The private one registers zero local
 * fields with BaseBinding, type-checks slot 1, clears the slot-0 ConstraintLayout's tag, tags the
 * root with this binding and schedules a pass that only clears dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;

public final class SetReminderBinding extends BaseBinding {
    /**
     * One id, setReminderFrame, is mapped to slot 1.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.daltedex.reminderflex.R.id.setReminderFrame, 1);
    }


    public SetReminderBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: setReminderFrame plus slot 0; null includes means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private SetReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which matches onFieldChange() never reporting a change.
        super(bindingComponent, root, 0);
        // The frame has no field in the base binding and is only type-checked.
        FragmentContainerView reminderFrame = (FragmentContainerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root for DataBindingUtil.getBinding(root).
        setRootTag(root);
        // One bit is left set under the lock, so hasPendingBindings() returns true until executeBindings() clears it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * With no variables, the pass only resets the pending bits.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
