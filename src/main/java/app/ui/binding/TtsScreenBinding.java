package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import y0.d_2;

// Root: ConstraintLayout
public final class TtsScreenBinding extends TtsOptionsBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView4,   1);
        sViewsWithIds.put(R.id.pretoolbar,    2);
        sViewsWithIds.put(R.id.pretitle,      3);
        sViewsWithIds.put(R.id.backText,      4);
        sViewsWithIds.put(R.id.ttsRadioGroup, 5);
        sViewsWithIds.put(R.id.emptySpace,    6);
    }

    public long dirtyFlags = -1L;

    public TtsScreenBinding(d_2 bindingComponent, View root) {
        // 7 is one more than the highest slot (6) in sViewsWithIds; a new id with a higher slot
        // needs this raised.
        this(bindingComponent, root, p(root, 7, sViewsWithIds));
    }

    // Views are looked up once and shared with the super constructor.
    private TtsScreenBinding(d_2 bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are looked up but not passed on; only slots 4, 6 and 5 reach the base, in
        // its parameter order.
        super(bindingComponent, root,
              (ImageView)        bindings[4],
              (View)             bindings[6],
              (RadioGroup)       bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        u(root);
        synchronized(this) { this.dirtyFlags = 0x1L; }
        s();
    }

    @Override public final void l() { synchronized(this) { dirtyFlags = 0L; } }
    @Override public final boolean m() { synchronized(this) { return dirtyFlags != 0; } }
    @Override public final boolean q(int localFieldId, int fieldId, Object data) { return false; }
}
