/*
 * Concrete binding for the time-unit layout. Ten ids map to slots 1 to 10 of an 11-slot array,
 * with the root in slot 0, and nine of those slots are cast into TimeUnitBaseBinding's fields.
 * Construction tags the root, marks the binding dirty and schedules one pass. executeBindings only
 * clears the flag because no variables are bound, and hasPendingBindings reports whether that has
 * happened yet.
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

public final class TimeUnitBinding extends app.ui.binding.TimeUnitBaseBinding {

    /**
     * Id-to-slot table that mapBindings uses to place each found view at its index.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintInnerContact, 1);
        sViewsWithIds.put(R.id.getUnitvaluetext, 2);
        sViewsWithIds.put(R.id.currentTimeText, 3);
        sViewsWithIds.put(R.id.inputMinField, 4);
        sViewsWithIds.put(R.id.spinnerForUnit, 5);
        sViewsWithIds.put(R.id.pretoolbar, 6);
        sViewsWithIds.put(R.id.pretitle, 7);
        sViewsWithIds.put(R.id.backText, 8);
        sViewsWithIds.put(R.id.setButton, 9);
        sViewsWithIds.put(R.id.proRecommend, 10);
    }

    public long mDirtyFlags;

    public TimeUnitBinding(DataBindingComponent bindingComponent, View view) {
        // 11 slots: the root at 0 plus the ten ids, the highest being proRecommend at 10.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout once, so they can be handed to the base binding.
    private TimeUnitBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order follows the base constructor: slot 8 (backText) becomes backButton, slot 4
        // (inputMinField) becomes setTimeEdit and slot 10 (proRecommend) becomes proLockView.
        super(bindingComponent, view, (ImageView) bindings[8], (ConstraintLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (EditText) bindings[4], (TextView) bindings[7], (TextView) bindings[10], (Button) bindings[9], (Spinner) bindings[5]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // The flag is set to 1 under the lock, so hasPendingBindings returns true until the
            // scheduled pass runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are applied; the pass only resets the flag to 0.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty again with the constructor's value, then schedules a new
                // pass.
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
