/*
 * Concrete settings binding: it maps 22 id-tagged views plus the root into a 23-slot array, passes
 * nine of them to the base, tags the root with this binding and schedules one rebind. With no
 * variables or observed fields, executing bindings only clears the dirty flag, and
 * hasPendingBindings reports whether that flag is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

// Root: ConstraintLayout
public final class SettingsScreenBinding extends SettingsBindingBase {

    /**
     * Slot numbers index into the array from mapBindings; the cards, texts and the first two
     * explain views are still located but not kept.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pretoolbar,           1);
        sViewsWithIds.put(R.id.pretitle,             2);
        sViewsWithIds.put(R.id.backText,             3);
        sViewsWithIds.put(R.id.StopShowOptiIconCard, 4);
        sViewsWithIds.put(R.id.stopShowOptiIconText, 5);
        sViewsWithIds.put(R.id.spmAlarmSwitch,       6);
        sViewsWithIds.put(R.id.choimaeCard,          7);
        sViewsWithIds.put(R.id.choimaeText,          8);
        sViewsWithIds.put(R.id.spmNotifySwitch,      9);
        sViewsWithIds.put(R.id.cheerCard,            10);
        sViewsWithIds.put(R.id.cheerText,            11);
        sViewsWithIds.put(R.id.spmTTSSwitch,         12);
        sViewsWithIds.put(R.id.MemoExCard,           13);
        sViewsWithIds.put(R.id.MemoExText,           14);
        sViewsWithIds.put(R.id.spmSnoozeSwitch,      15);
        sViewsWithIds.put(R.id.spmAdvCard,           16);
        sViewsWithIds.put(R.id.advText,              17);
        sViewsWithIds.put(R.id.spmAdvSwitch,         18);
        sViewsWithIds.put(R.id.spmExplain,           19);
        sViewsWithIds.put(R.id.spmExplain2,          20);
        sViewsWithIds.put(R.id.spmExplain3,          21);
        sViewsWithIds.put(R.id.doneButton, 22);
    }

    public long dirtyFlags = -1L;

    public SettingsScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 23 is one more than the highest slot (22); the constructor reads bindings[22], so the
        // array needs at least 23 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    // Views are looked up once and shared with the super constructor.
    private SettingsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cross-matched so each field ends up named after its view: bindings[18]
        // (spmAdvSwitch) is passed as alarmSwitch and stored in advSwitch, bindings[6]
        // (spmAlarmSwitch) as notifySwitch into alarmSwitch, and bindings[12] (spmTTSSwitch) as
        // advSwitch into ttsSwitch. adv_title receives slot 21, spmExplain3.
        super(bindingComponent, root,
              (ImageView)     bindings[3],
              (TextView)      bindings[2],
              (SwitchCompat)  bindings[18],
              (SwitchCompat)  bindings[6],
              (TextView)      bindings[21],
              (SwitchCompat)  bindings[9],
              (SwitchCompat)  bindings[15],
              (SwitchCompat)  bindings[12], (Button) bindings[22]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Set after setTag and setRootTag(root), overwriting the -1 from the field initializer, so only bit
        // 0 is set when requestRebind() is called.
        synchronized(this) { this.dirtyFlags = 0x1L; }
        requestRebind();
    }

    /**
     * Clears all flags without touching any view, since nothing here is bound to data.
     */
    @Override public final void executeBindings() { synchronized(this) { dirtyFlags = 0L; } }
    @Override public final boolean hasPendingBindings() { synchronized(this) { return dirtyFlags != 0; } }
    /**
     * No data object is observed, so this never reports a change.
     */
    @Override public final boolean onFieldChange(int localFieldId, Object data, int fieldId) { return false; }

    @Override
    public void invalidateAll() {
        // Sets only bit 0 and asks for a rebind, which in turn runs executeBindings and clears it
        // again.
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
