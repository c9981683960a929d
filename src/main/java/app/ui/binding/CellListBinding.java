/*
 * Concrete binding for a ConstraintLayout-rooted list layout. The public constructor maps tagged
 * views into a three-slot array, and the private one hands the RecyclerView and root to the base,
 * then marks itself dirty and schedules a rebind. There are no variables or observed fields, so a
 * rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

// Root: ConstraintLayout
public final class CellListBinding extends CellListBindingBase {

    /**
     * Maps view ids to slots in the mapBindings array; slot 0 is the root, so slots 1 and 2 need
     * an array of length 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.cellList,     2);
    }

    public long dirtyFlags = -1L;

    public CellListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Views are looked up once and shared with the super constructor.
    private CellListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (linearLayout) is looked up but not passed on; only slot 2 and the root reach the
        // base.
        super(bindingComponent, root,
              (RecyclerView) bindings[2],
              (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set -1 after super returned; this narrows it to bit 0
        // before requestRebind() runs.
        synchronized(this) { this.dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override public final void executeBindings() { synchronized(this) { dirtyFlags = 0L; } }
    @Override public final boolean hasPendingBindings() { synchronized(this) { return dirtyFlags != 0; } }
    /**
     * Returns false because no observable object is bound, so no field change ever marks the
     * binding dirty.
     */
    @Override public final boolean onFieldChange(int localFieldId, Object data, int fieldId) { return false; }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
