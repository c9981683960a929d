package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.daltedex.reminderflex.R;

public final class WidgetBinding extends ButtonInputBaseBinding {
    /**
     * Only slots 1 and 2 are used, and the size 3 passed below covers them plus slot 0.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.appwidget_text, 1);
        sparseIntArray.put(R.id.add_button, 2);
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void l() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean q(int i, int i2, Object obj) {
        return false;
    }

    public WidgetBinding(y0.d_2 bindingComponent, View view) {
        this(bindingComponent, view, y0.g_2.p(view, 3, viewIds));
    }

    // Receives the views looked up once by the public constructor.
    private WidgetBinding(y0.d_2 bindingComponent, View view, Object[] p) {
        // The base takes the Button before the EditText, so slot 2 is passed before slot 1.
        super(bindingComponent, view, (Button) p[2], (EditText) p[1]);
        // Slot 0 is cast to LinearLayout here, while the other bindings cast it to
        // ConstraintLayout.
        this.dirtyFlags = -1L;
        ((LinearLayout) p[0]).setTag(null);
        u(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        s();
    }
}
