/*
 * Builds a ReminderActionsBinding from a layout of nine slots: the root, a toolbar, a title, a
 * back icon, two buttons and three explanatory texts. Only the back icon and the two buttons reach
 * the base class; the rest are cast and kept as locals. After attaching itself to the root, the
 * constructor sets dirtyFlags to 1 and schedules a pass, which resets it to 0 without changing any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

public final class RecoverProBinding extends ReminderActionsBinding {
    /**
     * Slots 1 to 8 come from these ids, and slot 0 is the root, so the array needs 9 entries.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdIndex.put(R.id.pretoolbar, 1);
        viewIdIndex.put(R.id.pretitle, 2);
        viewIdIndex.put(R.id.backText, 3);
        viewIdIndex.put(R.id.recoverProButton, 4);
        viewIdIndex.put(R.id.recoverProButton2, 5);
        viewIdIndex.put(R.id.deleteExplainText, 6);
        viewIdIndex.put(R.id.stillCantRecover1, 7);
        viewIdIndex.put(R.id.stillCantRecover2, 8);
    }

    public RecoverProBinding(DataBindingComponent bindingComponent, View root) {
        // 9 covers slots 0 to 8; null means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdIndex));
    }

    private RecoverProBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // backText (slot 3) is typed as an ImageView, followed by recoverProButton (4) and
        // recoverProButton2 (5), in alphabetical order of their ids.
        super(bindingComponent, root,
                (ImageView) bindings[3],
                (Button) bindings[4],
                (Button) bindings[5]);
        // Views the base binding keeps no field for
        TextView deleteExplainText = (TextView) bindings[6];
        TextView titleText = (TextView) bindings[2];
        Toolbar toolbar = (Toolbar) bindings[1];
        TextView stillCantRecover1 = (TextView) bindings[7];
        TextView stillCantRecover2 = (TextView) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true until executeBindings() resets it.
            dirtyFlags = 1;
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
                // Restores the constructor's pending value, so the next scheduled pass clears it
                // again.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id without storing the value.
            return variableSet;
    }
}
