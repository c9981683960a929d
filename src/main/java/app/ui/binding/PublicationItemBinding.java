/*
 * Concrete binding for a layout with a year header, a wrapper layout, name and date texts, a check
 * box, an image and an extra text view. Seven ids map to slots 1 to 7 of an 8-slot array, with the
 * root in slot 0. All seven are cast and passed by position to AbstractCellBinding. No variables
 * are bound, so the dirty flag only records whether the scheduled pass has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

public final class PublicationItemBinding extends AbstractCellBinding {

    /**
     * Id-to-slot table; mapBindings places each view found with one of these ids at the matching
     * index.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yearHeader, 1);
        sViewsWithIds.put(R.id.mainWrapper, 2);
        sViewsWithIds.put(R.id.pubName, 3);
        sViewsWithIds.put(R.id.pubDateText, 4);
        sViewsWithIds.put(R.id.selectBox, 5);
        sViewsWithIds.put(R.id.sofaIcon, 6);
        sViewsWithIds.put(R.id.extraInfo, 7);
    }

    public long mDirtyFlags;

    public PublicationItemBinding(DataBindingComponent bindingComponent, View view) {
        // 8 slots: the root at 0 plus the seven ids listed above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout once, so they can be handed to the base binding.
    private PublicationItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts run from slot 7 (extraInfo) down to slot 1 (yearHeader) in the base constructor's
        // parameter order, not slot order.
        super(bindingComponent, view, (TextView) bindings[7], (ConstraintLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (CheckBox) bindings[5], (ImageView) bindings[6], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // The flag is set to 1 under the lock, so the binding reports pending until
        // executeBindings clears it.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Same marking as the constructor, followed by a new scheduled pass.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
