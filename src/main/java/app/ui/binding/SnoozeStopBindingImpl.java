/*
 * Finds the views of a snooze-and-stop layout by id and passes seven of them to
 * ButtonsBaseBinding, then keeps the minimal dirty-flag state the base class needs. Construction
 * marks the binding dirty and requests a rebind. After that, executeBindings just clears the flag,
 * because there are no variables or observed fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

public final class SnoozeStopBindingImpl extends ButtonsBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stopTitleView, 1);
        sViewsWithIds.put(R.id.stopMemoView, 2);
        sViewsWithIds.put(R.id.stoppingbutton, 3);
        sViewsWithIds.put(R.id.stopSnoozeButton, 4);
        sViewsWithIds.put(R.id.snooze15mBtn, 5);
        sViewsWithIds.put(R.id.imageView11, 6);
        sViewsWithIds.put(R.id.sn15mPRO, 7);
        sViewsWithIds.put(R.id.sn30mPRO, 8);
        sViewsWithIds.put(R.id.emptySpaceLS3, 9);
    }

    public long mDirtyFlags = -1L;

    public SnoozeStopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 gives slots 0 through 9. Slot 0 is the root, and the rest come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the views collected from the layout, indexed as in sViewsWithIds
    private SnoozeStopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: sn15mPRO (slot 7) goes first and stopTitleView
        // (slot 1) goes sixth.
        super(bindingComponent, root, (Button) bindings[7], (Button) bindings[8], (Button) bindings[5],
                (TextView) bindings[2], (Button) bindings[4], (TextView) bindings[1], (Button) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Set nonzero so that the first requested rebind runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L ;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending; only executeBindings() in this class sets it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to react to.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Same value as the constructor sets, so the next executeBindings clears it.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id is accepted and the value ignored.
        boolean variableSet = true;
            return variableSet;
    }
}
