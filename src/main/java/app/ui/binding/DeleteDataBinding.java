/*
 * Concrete binding for the deletion layout. Fifteen view ids map to slots 1 to 15 of a 16-slot
 * array, with slot 0 holding the root, and ten of those slots are cast and handed to
 * DeleteDataBaseBinding in its parameter order. The constructor tags the root, sets the dirty flag
 * and schedules one pass. No variables are bound, so executeBindings only clears that flag, and
 * hasPendingBindings reports whether it is still set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

public final class DeleteDataBinding extends app.ui.binding.DeleteDataBaseBinding {

    /**
     * Id-to-slot table that mapBindings uses to put each view it finds with one of these ids into
     * the matching array slot; slots with no view found stay null.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pretoolbar, 1);
        sViewsWithIds.put(R.id.pretitle, 2);
        sViewsWithIds.put(R.id.backText, 3);
        sViewsWithIds.put(R.id.deleteAllDataButton, 4);
        sViewsWithIds.put(R.id.deleteExplainText, 5);
        sViewsWithIds.put(R.id.deleteExplainText2, 6);
        sViewsWithIds.put(R.id.deleteHistory1wBtn, 7);
        sViewsWithIds.put(R.id.deleteHistory1dBtn, 8);
        sViewsWithIds.put(R.id.deleteHistory1mBtn, 9);
        sViewsWithIds.put(R.id.deleteHistory3mBtn, 10);
        sViewsWithIds.put(R.id.deleteHistoryallBtn, 11);
        sViewsWithIds.put(R.id.deleteDoneTitle, 12);
        sViewsWithIds.put(R.id.deleteDoneTitle2, 13);
        sViewsWithIds.put(R.id.deleteDoneExp, 14);
        sViewsWithIds.put(R.id.goToBackup, 15);
    }

    /**
     * Nonzero means a binding pass is still pending; it is read and cleared under
     * synchronized(this).
     */
    public long mDirtyFlags;

    public DeleteDataBinding(DataBindingComponent bindingComponent, View view) {
        // 16 is the array size: the root in slot 0 plus the fifteen ids in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout once, so they can be handed to the base binding.
    private DeleteDataBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order follows DeleteDataBaseBinding's parameters, not slot numbers: slot 14
        // (deleteDoneExp) comes before 12 (deleteDoneTitle), and slots 8, 9, 7 fill the 1d, 1m and
        // 1w buttons in that order.
        super(bindingComponent, view, (ImageView) bindings[3], (Button) bindings[4], (TextView) bindings[14], (TextView) bindings[12], (Button) bindings[8], (Button) bindings[9], (Button) bindings[7], (Button) bindings[10], (Button) bindings[11], (TextView) bindings[15]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(view);
        // The flag becomes 1 under the lock before the rebind is requested, so hasPendingBindings
        // returns true until the scheduled pass runs.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to apply, so a pass only resets the flag to 0.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, here 1 after construction or invalidateAll.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Repeats the constructor's last two steps: mark dirty with 1, then schedule a pass.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and value; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }
}
