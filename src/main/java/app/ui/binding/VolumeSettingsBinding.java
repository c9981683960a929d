package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

/**
 * Binding for the volume layout. Only two of its seven bindings entries become fields.
 */
public final class VolumeSettingsBinding extends VolumeBaseBinding {
    // Maps layout view ids to their index in the bindings array
    public static final SparseIntArray VOLUME_VIEW_IDS;
    public long dirtyFlags = -1L;
    static {
        VOLUME_VIEW_IDS = new SparseIntArray();
        VOLUME_VIEW_IDS.put(R.id.pretoolbar, 1);
        VOLUME_VIEW_IDS.put(R.id.pretitle, 2);
        VOLUME_VIEW_IDS.put(R.id.backText, 3);
        VOLUME_VIEW_IDS.put(R.id.volSeekBar1, 4);
        VOLUME_VIEW_IDS.put(R.id.thisChanges1, 5);
        VOLUME_VIEW_IDS.put(R.id.volImg1, 6);
    }
    public VolumeSettingsBinding(y0.d_2 bindingComponent, View root) {
        // The length 7 covers map indices 1 to 6 plus slot 0. Slot 0 is not in the map and is read
        // as the root ConstraintLayout.
        this(bindingComponent, root, y0.g_2.p(root, 7, VOLUME_VIEW_IDS));
    }

    private VolumeSettingsBinding(y0.d_2 bindingComponent, View root, Object[] bindings) {
        // icon takes bindings[3], which is mapped from backText. seekBar takes bindings[4], which
        // is mapped from volSeekBar1.
        super(bindingComponent, root, (ImageView) bindings[3], (SeekBar) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        u(root);
        synchronized(this) {
            // Starts at 4 rather than 1. m() treats every non-zero value alike, so the bit chosen
            // does not change its result.
            dirtyFlags = 4L;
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
