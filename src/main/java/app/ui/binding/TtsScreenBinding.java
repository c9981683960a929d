/*
 * Concrete binding for the ConstraintLayout-rooted TTS screen: tagged views are mapped into a
 * seven-slot array, three are handed to the base, and the binding is marked dirty and rebound
 * once. No variables or observed fields exist, so a rebind just clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

// Root: ConstraintLayout
public final class TtsScreenBinding extends TtsOptionsBindingBase {

    /**
     * Slots 1 to 6 plus root slot 0 give the array length of 7 passed to mapBindings; scrollView4,
     * pretoolbar and pretitle are located but not kept.
     */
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

    public TtsScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Views are looked up once and shared with the super constructor.
    private TtsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // backText in slot 4 becomes iconTts, emptySpace in slot 6 becomes dividerTts, and slot 5
        // is the radio group.
        super(bindingComponent, root,
              (ImageView)        bindings[4],
              (View)             bindings[6],
              (RadioGroup)       bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 so only bit 0 is pending when the rebind runs.
        synchronized(this) { this.dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override public final void executeBindings() { synchronized(this) { dirtyFlags = 0L; } }
    @Override public final boolean hasPendingBindings() { synchronized(this) { return dirtyFlags != 0; } }
    @Override public final boolean onFieldChange(int localFieldId, Object data, int fieldId) { return false; }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
