/*
 * Builds a PreReminderBindingBase from a layout of 19 slots: the root, a toolbar and title, a back
 * icon, an explanation, seven option texts and seven matching tick images. The constructor maps
 * the views, passes fifteen to the base class, clears the root tag, attaches itself to the root,
 * sets dirtyFlags to 4 and schedules a pass. invalidateAll sets the same value, executeBindings
 * resets it to 0, and hasPendingBindings tests it for nonzero. Passes change no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

public final class PreReminderBinding extends PreReminderBindingBase {
    /**
     * Eighteen ids fill slots 1 to 18. The option texts take 4 to 10, the explanation takes 11 and
     * the ticks take 12 to 18, but in a different order from the texts; for example, pre1h is slot
     * 9 while pretick1h is slot 13.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdIndex.put(R.id.pretoolbar, 1);
        viewIdIndex.put(R.id.pretitle, 2);
        viewIdIndex.put(R.id.backText, 3);
        viewIdIndex.put(R.id.preoff, 4);
        viewIdIndex.put(R.id.pre5m, 5);
        viewIdIndex.put(R.id.pre10m, 6);
        viewIdIndex.put(R.id.pre15m, 7);
        viewIdIndex.put(R.id.pre30m, 8);
        viewIdIndex.put(R.id.pre1h, 9);
        viewIdIndex.put(R.id.pre2h, 10);
        viewIdIndex.put(R.id.explain_pre1, 11);
        viewIdIndex.put(R.id.pretickOff, 12);
        viewIdIndex.put(R.id.pretick1h, 13);
        viewIdIndex.put(R.id.pretick2h, 14);
        viewIdIndex.put(R.id.pretick30m, 15);
        viewIdIndex.put(R.id.pretick15m, 16);
        viewIdIndex.put(R.id.pretick10m, 17);
        viewIdIndex.put(R.id.pretick5m, 18);
    }

    public PreReminderBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the highest slot, 18, plus one for the root; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewIdIndex));
    }

    private PreReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the ids, not slot order. After backText (3)
        // come pre10m (6), pre15m (7), pre1h (9), pre2h (10), pre30m (8), pre5m (5) and preoff
        // (4). The ticks follow the same rule and end with pretickOff (12).
        super(bindingComponent, root,
                (ImageView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (ImageView) bindings[17],
                (ImageView) bindings[16],
                (ImageView) bindings[13],
                (ImageView) bindings[14],
                (ImageView) bindings[15],
                (ImageView) bindings[18],
                (ImageView) bindings[12]);
        // Views the base binding keeps no field for
        TextView explainText = (TextView) bindings[11];
        TextView titleText = (TextView) bindings[2];
        Toolbar toolbar = (Toolbar) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's own key, apart from the plain tag
        // cleared above.
        setRootTag(root);
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true. This binding uses 4 where the others use 1.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are registered, so every change report is declined.
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Same value as the constructor, so a full invalidation and a freshly built
                // binding look the same to hasPendingBindings.
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and keeps nothing.
            return variableSet;
    }
}
