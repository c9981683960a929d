/*
 * Finds the views of the alarm-settings layout by id, passes them to AlarmSettingsBinding and
 * supplies the rebind bookkeeping the base class requires. Construction collects the views into an
 * array, tags the root with this binding, marks the binding dirty and requests a rebind.
 * executeBindings later only clears the dirty flag, since there are no variables or observed
 * fields to push into the views. mDirtyFlags is shared state that is read and written under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

public final class AlarmSettingsBindingImpl extends AlarmSettingsBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is left out of the
     * map because it holds the layout's root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pretoolbar, 1);
        sViewsWithIds.put(R.id.pretitle, 2);
        sViewsWithIds.put(R.id.backText, 3);
        sViewsWithIds.put(R.id.textNotify, 4);
        sViewsWithIds.put(R.id.textAlarm, 5);
        sViewsWithIds.put(R.id.textToSpeech, 6);
        sViewsWithIds.put(R.id.whatDiffer, 7);
        sViewsWithIds.put(R.id.whatDiffer2, 8);
        sViewsWithIds.put(R.id.whatDiffer14, 9);
        sViewsWithIds.put(R.id.whatDiffer22, 10);
        sViewsWithIds.put(R.id.cardSilentAlm, 11);
        sViewsWithIds.put(R.id.textView7, 12);
        sViewsWithIds.put(R.id.silentAlmNo, 13);
        sViewsWithIds.put(R.id.silentAlmYes, 14);
        sViewsWithIds.put(R.id.closeSAlarm, 15);
        sViewsWithIds.put(R.id.cardSilentTTS, 16);
        sViewsWithIds.put(R.id.silentTTS1, 17);
        sViewsWithIds.put(R.id.silentTTSNo, 18);
        sViewsWithIds.put(R.id.silentTTSYes, 19);
        sViewsWithIds.put(R.id.closeSTTS, 20);
        sViewsWithIds.put(R.id.space5, 21);
    }

    /**
     * Starts at -1, but the constructor overwrites it before requesting a rebind. A value of 0
     * means nothing is pending.
     */
    public long mDirtyFlags = -1L;

    public AlarmSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is one past the highest slot in sViewsWithIds (21), which gives slots 0 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    // Receives the views collected from the layout, indexed as in sViewsWithIds
    private AlarmSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its parameter order, not in slot order. textAlarm is slot
        // 5 and textNotify is slot 4, so bindings[5] comes before bindings[4]. Likewise,
        // whatDiffer14 (slot 9) is passed before whatDiffer2 (slot 8).
        super(bindingComponent, root, (ImageView) bindings[3], (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[16], (ImageView) bindings[15], (ImageView) bindings[20],
                (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[18], (TextView) bindings[19],
                (View) bindings[21], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        synchronized (this) {
            // This is 4L rather than the 1L used by the other bindings. hasPendingBindings() treats any nonzero
            // value alike, so it reports pending either way until executeBindings() runs.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L ;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
                mDirtyFlags = 4L;
        }
        // requestRebind schedules executeBindings, and that call is what brings the flag back to
        // 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
