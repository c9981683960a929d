package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import y0.d_2;

/**
 * Binding for a layout with one mapped view. Slot 0 is cast to ConstraintLayout and slot 1 to
 * FragmentContainerView.
 */
public final class SetReminderBinding extends BaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.daltedex.reminderflex.R.id.setReminderFrame, 1);
    }


    public SetReminderBinding(d_2 bindingComponent, View root) {
        // Two slots: index 0 plus the single index 1 in viewIdMap.
        this(bindingComponent, root, p(root, 2, viewIdMap));
    }

    private SetReminderBinding(d_2 bindingComponent, View root, Object[] bindings) {
        // Passes 0 straight through as BaseBinding's localFieldCount.
        super(bindingComponent, root, 0);
        // The frame has no field in the base binding and is only type-checked.
        FragmentContainerView reminderFrame = (FragmentContainerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        u(root);
        // One bit is left set under the lock, so m() returns true until l() clears it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        s();
    }

    @Override
    public final void l() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean q(int mLocalFieldId, int fieldId, Object obj) {
        return false;
    }

}
