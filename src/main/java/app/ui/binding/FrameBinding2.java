package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding whose only view is the root FrameLayout. It is taken from slot 0 of a one-slot array
 * built without an id map.
 */
public final class FrameBinding2 extends FrameBinding {

    public long dirtyFlags = -1L;

    public FrameBinding2(y0.d_2 bindingComponent,
                         View root) {
        super(bindingComponent, root, (FrameLayout) y0.g_2.p(root, 1, null)[0]);
        frameLayout.setTag(null);
        u(root);
        synchronized(this) {
            // Set to 1 so m() reports pending work until l() clears it.
            dirtyFlags = 1L;
        }
        s();
    }

    @Override
    public final void l() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
