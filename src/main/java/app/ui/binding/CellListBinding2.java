package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class CellListBinding2 extends AbstractCellListBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at 0, and the constructor never sets it, so hasPendingBindings() returns false until some bit is set.
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.daltedex.reminderflex.R.id.cellList, 1);
    }


    /**
     * Takes the views already typed and forwards them unchanged, so no casts run at construction.
     */
    public CellListBinding2(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, LinearLayout listContainer) {
        super(bindingComponent, root,
                recyclerView,
                listContainer);

    }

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
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /** Public so that DataBinderMapperImpl, in another package, can tag the root it has mapped. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    /** Public so that DataBinderMapperImpl can schedule the first pass of a binding it has built. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
