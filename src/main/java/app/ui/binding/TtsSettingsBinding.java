/*
 * Concrete binding on AbstractTtsSettingsBinding. The public constructor has mapBindings fill a
 * 9-slot array through viewIdMap. The private one casts three slots into the base fields,
 * type-checks five others, clears the tag on the slot-0 ConstraintLayout, tags the root with this
 * binding and schedules a pass. Each pass only clears dirtyFlags, since there are no variables or
 * observed fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class TtsSettingsBinding extends AbstractTtsSettingsBinding {
    /**
     * Eight ids are mapped to slots 1 to 8; for example, scrollView2 is slot 1 and ttsRadioGroup
     * is slot 7.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Every bit stays set until the constructor stores 0x1; both values read as pending.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.daltedex.reminderflex.R.id.scrollView2, 1);
        viewIdMap.put(com.daltedex.reminderflex.R.id.pretoolbar, 2);
        viewIdMap.put(com.daltedex.reminderflex.R.id.pretitle, 3);
        viewIdMap.put(com.daltedex.reminderflex.R.id.backText, 4);
        viewIdMap.put(com.daltedex.reminderflex.R.id.emptySpaceTTSSet, 5);
        viewIdMap.put(com.daltedex.reminderflex.R.id.nolangText, 6);
        viewIdMap.put(com.daltedex.reminderflex.R.id.ttsRadioGroup, 7);
        viewIdMap.put(com.daltedex.reminderflex.R.id.ttslangExp1, 8);
    }


    public TtsSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: eight mapped ids plus slot 0. Null for includes means no included layouts are
        // resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private TtsSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This follows the base constructor's order. The view registered as backText (slot 4) is
        // cast to ImageView and stored as backButton. Slot 6 (nolangText) becomes helpButton, and
        // slot 7 becomes the radio group.
        super(
                bindingComponent, root,
                (ImageView)bindings[4],
                (TextView)bindings[6],
                (RadioGroup)bindings[7]);
        // Views without a field in the base binding are only type-checked.
        TextView emptySpaceText = (TextView) bindings[5];
        // Slots 1, 2, 3, 5 and 8 are cast as ScrollView, Toolbar, TextView, TextView and TextView.
        // A view of another type in any of them throws ClassCastException during construction.
        TextView preTitle = (TextView) bindings[3];
        Toolbar preToolbar = (Toolbar) bindings[2];
        ScrollView scrollView = (ScrollView) bindings[1];
        TextView langExplainText = (TextView) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // One bit stays set under the lock, so hasPendingBindings() returns true until executeBindings() clears it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules the first pass, whose executeBindings() clears the bit set above.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Sets the single bit again and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and ignores the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
