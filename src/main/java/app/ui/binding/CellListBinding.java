package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltedex.reminderflex.R;

import y0.d_2;

// Root: ConstraintLayout
public final class CellListBinding extends CellListBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.cellList,     2);
    }

    public long dirtyFlags = -1L;

    public CellListBinding(d_2 bindingComponent, View root) {
        // 3 is one more than the highest slot (2), so every index used below fits in the array.
        this(bindingComponent, root, p(root, 3, sViewsWithIds));
    }

    // Views are looked up once and shared with the super constructor.
    private CellListBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (RecyclerView) bindings[2],
              (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        u(root);
        // The field initializer has already set -1 after super returned; this narrows it to bit 0
        // before s() runs.
        synchronized(this) { this.dirtyFlags = 0x1L; }
        s();
    }

    @Override public final void l() { synchronized(this) { dirtyFlags = 0L; } }
    @Override public final boolean m() { synchronized(this) { return dirtyFlags != 0; } }
    @Override public final boolean q(int localFieldId, int fieldId, Object data) { return false; }
}
