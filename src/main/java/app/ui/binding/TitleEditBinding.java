/*
 * Concrete binding for the title-edit views. Its constructor takes the twelve views ready-made and
 * hands them straight to AbstractTitleEditBinding in the same order. Unlike the bindings here that
 * use mapBindings, it neither tags the root nor schedules a pass, and it exposes setRootTag() and
 * requestRebind() publicly instead. dirtyFlags becomes 1 through invalidateAll(), which then
 * schedules a pass whose executeBindings() clears it again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class TitleEditBinding extends AbstractTitleEditBinding {
    /**
     * Eighteen ids are mapped to slots 1 to 18, for example titleField to 14 and titleList to 12.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Defaults to 0, and no constructor sets it, so hasPendingBindings() returns false unless a bit is set after
     * construction.
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.daltedex.reminderflex.R.id.barWrapper, 1);
        viewIdMap.put(com.daltedex.reminderflex.R.id.pretitle, 2);
        viewIdMap.put(com.daltedex.reminderflex.R.id.backText, 3);
        viewIdMap.put(com.daltedex.reminderflex.R.id.hatena, 4);
        viewIdMap.put(com.daltedex.reminderflex.R.id.plusBtn, 5);
        viewIdMap.put(com.daltedex.reminderflex.R.id.hideTitleCard, 6);
        viewIdMap.put(com.daltedex.reminderflex.R.id.micTitleText, 7);
        viewIdMap.put(com.daltedex.reminderflex.R.id.hidePTilteSwitch, 8);
        viewIdMap.put(com.daltedex.reminderflex.R.id.fakeBtn, 9);
        viewIdMap.put(com.daltedex.reminderflex.R.id.mainRecycleWrapper, 10);
        viewIdMap.put(com.daltedex.reminderflex.R.id.linearLayout, 11);
        viewIdMap.put(com.daltedex.reminderflex.R.id.titleList, 12);
        viewIdMap.put(com.daltedex.reminderflex.R.id.inputCard, 13);
        viewIdMap.put(com.daltedex.reminderflex.R.id.titleField, 14);
        viewIdMap.put(com.daltedex.reminderflex.R.id.saveBtn, 15);
        viewIdMap.put(com.daltedex.reminderflex.R.id.lockSwitch, 16);
        viewIdMap.put(com.daltedex.reminderflex.R.id.lockImg, 17);
        viewIdMap.put(com.daltedex.reminderflex.R.id.cancelBtn, 18);
    }

    /**
     * Nothing is cast here, so a view of the wrong type is caught at compile time rather than by a
     * ClassCastException. Order still matters between parameters of the same type.
     */
    public TitleEditBinding(DataBindingComponent bindingComponent, View root, ImageView hatenaIcon, ImageView plusButtonIcon, ConstraintLayout hideTitleCard, View fakeButtonView, ImageView micTitleIcon, SwitchCompat hideTitleSwitch, ConstraintLayout inputCard, SwitchCompat lockSwitch, ImageView lockIcon, ImageView saveIcon, EditText titleField, RecyclerView titleList) {
        super(bindingComponent, root,
                hatenaIcon,
                plusButtonIcon,
                hideTitleCard,
                fakeButtonView,
                micTitleIcon,
                hideTitleSwitch,
                inputCard,
                lockSwitch,
                lockIcon,
                saveIcon,
                titleField,
                titleList);

    }

    /**
     * No view depends on variables, so the pass just clears the pending bit.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set. The read uses the same lock as executeBindings().
        synchronized (this) {
            if (dirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false, because there are no observed local fields.
     */
    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Sets one bit under the lock, then schedules a pass that will clear it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every variableId and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /** Public so that DataBinderMapperImpl, in another package, can tag the root it has mapped. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    /** Public so that DataBinderMapperImpl can schedule the first pass of a binding it has built. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
