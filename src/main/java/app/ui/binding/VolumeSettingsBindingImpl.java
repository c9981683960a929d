/*
 * Concrete binding for the volume settings layout. It maps ten view ids to slots and has
 * ViewDataBinding.mapBindings collect the views. It hands the back icon, one no-sound text view
 * and two SeekBars to VolumeSeekBindingBase and only type-checks the other six. After tagging the
 * root, it sets mDirtyFlags to 1 and requests a rebind; executeBindings clears the flag without
 * writing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

public final class VolumeSettingsBindingImpl extends VolumeSeekBindingBase {

    /**
     * Both seek bars (slots 4 and 5) and both no-sound texts (slots 9 and 10) are listed, but only
     * slot 9 of the two texts reaches the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pretoolbar, 1);
        sViewsWithIds.put(R.id.pretitle, 2);
        sViewsWithIds.put(R.id.backText, 3);
        sViewsWithIds.put(R.id.volSeekBar1, 4);
        sViewsWithIds.put(R.id.volSeekBar2, 5);
        sViewsWithIds.put(R.id.thisChanges1, 6);
        sViewsWithIds.put(R.id.thisChanges2, 7);
        sViewsWithIds.put(R.id.volImg1, 8);
        sViewsWithIds.put(R.id.noSoundVol, 9);
        sViewsWithIds.put(R.id.noSoundVol2, 10);
    }

    public VolumeSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 11 is the highest slot, 10, plus one; a new view needs both a new slot and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private VolumeSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A SeekBar id that points at another view type throws ClassCastException while these
        // arguments are evaluated, before any field is set.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[9]
            , (android.widget.SeekBar) bindings[4], (android.widget.SeekBar) bindings[5]
            );
        // Views of the layout that this binding does not keep; their types are still checked
        TextView noSoundText2 = (TextView) bindings[10];
        TextView titleText = (TextView) bindings[2];
        Toolbar toolbar = (Toolbar) bindings[1];
        TextView changesText1 = (TextView) bindings[6];
        TextView changesText2 = (TextView) bindings[7];
        ImageView volumeImage = (ImageView) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding once slot 0's layout tag has been cleared.
        setRootTag(root);
        // The lock makes this 64-bit write atomic and visible to hasPendingBindings() on other threads, which a
        // plain long write does not guarantee.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Schedules the first pass, which only resets the flag to zero.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction or invalidateAll until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // No expressions exist, so the seek bars and texts keep their current state and
                // only the flag is cleared.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is ignored.
        return false;
    }

    //variables
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Restores the constructor's value, 1, before requesting another pass.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any variable id as set while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }
}
