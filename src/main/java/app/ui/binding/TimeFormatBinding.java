/*
 * Binds the time format layout. mapBindings collects the root and eight views with ids into a
 * 9-slot array, and five of them are passed to TimeFormatBaseBinding. After that the only state is
 * dirtyFlags: set to 1 on construction and by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings, always inside synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

public final class TimeFormatBinding extends TimeFormatBaseBinding {
    // Maps layout view ids to their index in the bindings array
    public static final SparseIntArray TIME_FORMAT_VIEW_IDS;
    public long dirtyFlags = -1L;
    static {
        // Slot 0 is the root; indices 1 to 8 stay below the size of 9 used in the public
        // constructor.
        TIME_FORMAT_VIEW_IDS = new SparseIntArray();
        TIME_FORMAT_VIEW_IDS.put(R.id.pretoolbar, 1);
        TIME_FORMAT_VIEW_IDS.put(R.id.pretitle, 2);
        TIME_FORMAT_VIEW_IDS.put(R.id.backText, 3);
        TIME_FORMAT_VIEW_IDS.put(R.id.text24hour, 4);
        TIME_FORMAT_VIEW_IDS.put(R.id.text12hour, 5);
        TIME_FORMAT_VIEW_IDS.put(R.id.gameText, 6);
        TIME_FORMAT_VIEW_IDS.put(R.id.minBtnImage, 7);
        TIME_FORMAT_VIEW_IDS.put(R.id.emptySpace3, 8);
    }
    public TimeFormatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, TIME_FORMAT_VIEW_IDS));
    }

    private TimeFormatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, text24hour, is passed last and so becomes firstOption. Slot 5, text12hour,
        // becomes secondOption, and slot 3, backText, becomes backButton.
        super(bindingComponent, root, (ImageView) bindings[3], (TextView) bindings[6], (ImageView) bindings[7],
                (TextView) bindings[5], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The previous line cleared the root's layout tag; this line stores the binding on the
        // root so it can be found from the view.
        setRootTag(root);
        synchronized(this) {
            // Set to 1 so hasPendingBindings() returns true until executeBindings() clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Nothing is pushed into the views, so a rebind consists only of clearing the
                // flag.
                dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ignores the variable and reports true for any id.
            return variableSet;
    }
}
