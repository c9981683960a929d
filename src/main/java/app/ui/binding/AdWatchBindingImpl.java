/*
 * Concrete binding for the ad-watching layout. A static table maps each view id to a slot,
 * ViewDataBinding.mapBindings fills an array of views by that table, and the private constructor
 * casts the slots into AdWatchBinding's fields. The only state is mDirtyFlags, guarded by the
 * instance lock: the constructor and invalidateAll set it and ask for a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

public final class AdWatchBindingImpl extends AdWatchBinding {

    /**
     * Keys are view ids and values are indexes into the array that mapBindings returns. Slot 0 is
     * the root, so numbering starts at 1, and each id needs a distinct slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pretoolbar, 1);
        sViewsWithIds.put(R.id.pretitle, 2);
        sViewsWithIds.put(R.id.backText, 3);
        sViewsWithIds.put(R.id.backText2, 4);
        sViewsWithIds.put(R.id.titleWatchAds, 5);
        sViewsWithIds.put(R.id.explainWatchAds, 6);
        sViewsWithIds.put(R.id.startWatchbutton, 7);
        sViewsWithIds.put(R.id.takaraNotOpen, 8);
        sViewsWithIds.put(R.id.prizeList, 9);
        sViewsWithIds.put(R.id.prizeResult, 10);
        sViewsWithIds.put(R.id.adsWouldSound, 11);
        sViewsWithIds.put(R.id.textView23, 12);
        sViewsWithIds.put(R.id.imageView23, 13);
        sViewsWithIds.put(R.id.textView27, 14);
        sViewsWithIds.put(R.id.textView28, 15);
        sViewsWithIds.put(R.id.onoffimage, 16);
        sViewsWithIds.put(R.id.info_text4, 17);
        sViewsWithIds.put(R.id.textView29, 18);
        sViewsWithIds.put(R.id.markDone, 19);
        sViewsWithIds.put(R.id.volumeIcon, 20);
    }

    /**
     * The count 21 is the highest slot, 20, plus one. mapBindings sizes its array by this count,
     * so a new slot above 20 also needs a larger count.
     */
    public AdWatchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    /**
     * Arguments follow AdWatchBinding's parameter order, not slot order: adsWouldSoundText comes
     * from slot 11 and backButton from slot 3. A view whose type differs from its cast throws
     * ClassCastException here, while an id missing from the layout leaves its field null.
     */
    private AdWatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[11], (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13], (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[19], (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[7], (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[20]
            );
        // Views of the layout that this binding does not keep; their types are still checked
        TextView titleText = (TextView) bindings[2];
        Toolbar toolbar = (Toolbar) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view's tag so that the data binding library can find the
        // binding from the view. This runs after the layout tag on slot 0 has been cleared.
        setRootTag(root);
        synchronized(this) {
            // Unlike the sibling bindings, this starts at 4. hasPendingBindings() only tests for nonzero, so any
            // set bit marks the binding dirty.
            mDirtyFlags = 4L;
        }
        // Asks ViewDataBinding to schedule a pending-bindings pass. With no expressions, that pass
        // only clears mDirtyFlags.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as every writer, so another thread sees a whole 64-bit
            // value rather than half of an update.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // No binding expressions exist, so executing bindings reduces to clearing the flags. The
        // views keep whatever the layout or callers set on them.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change because the super constructor was given zero observable
        // fields.
        return false;
    }

    //variables
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the constructor's value, 4, so a forced rebind passes through the same
                // states as the first one.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and reports it as set while storing nothing, since the binding
        // holds no variable fields.
        boolean variableSet = true;
            return variableSet;
    }
}
