package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import y0.d_2;

public final class CellListBinding2 extends AbstractCellListBinding {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at 0, and the constructor never sets it, so m() returns false until some bit is set.
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.daltedex.reminderflex.R.id.cellList, 1);
    }


    /**
     * Takes the views already typed and forwards them unchanged, so no casts run at construction.
     */
    public CellListBinding2(d_2 bindingComponent, View root, RecyclerView recyclerView, LinearLayout listContainer) {
        super(bindingComponent, root,
                recyclerView,
                listContainer);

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
