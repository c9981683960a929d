/*
 * Binds the volume settings layout. mapBindings fills a 7-slot array from the root and six views
 * with ids, and slot 3 and slot 4 are passed up as closeButton and volSeekBar1. After that only
 * dirtyFlags changes, under the object's lock: 4 means a rebind is pending and 0 means none.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

public final class VolumeSettingsBinding extends VolumeBaseBinding {
    // Maps layout view ids to their index in the bindings array
    public static final SparseIntArray VOLUME_VIEW_IDS;
    public long dirtyFlags = -1L;
    static {
        // Slot 0 holds the root; the six ids take slots 1 to 6, below the size of 7.
        VOLUME_VIEW_IDS = new SparseIntArray();
        VOLUME_VIEW_IDS.put(R.id.pretoolbar, 1);
        VOLUME_VIEW_IDS.put(R.id.pretitle, 2);
        VOLUME_VIEW_IDS.put(R.id.backText, 3);
        VOLUME_VIEW_IDS.put(R.id.volSeekBar1, 4);
        VOLUME_VIEW_IDS.put(R.id.thisChanges1, 5);
        VOLUME_VIEW_IDS.put(R.id.volImg1, 6);
    }
    public VolumeSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VOLUME_VIEW_IDS));
    }

    private VolumeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 must really hold an ImageView and slot 4 a SeekBar, otherwise the cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, (ImageView) bindings[3], (SeekBar) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Starts at 4 rather than 1. hasPendingBindings() treats every non-zero value alike, so the bit chosen
            // does not change its result.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the 4 used here, counts as pending.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same value as the constructor, so after invalidateAll the flag matches
                // that of a newly built binding.
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // The variable is ignored, and true is returned for any id.
            return variableSet;
    }
}
