/*
 * Resolves a layout's views with mapBindings, where idMap fixes each view id's array index, then
 * passes four of them to SwitchButtonsBinding, tags the root and schedules a first pass. With no
 * variables or observed fields, a pass only clears dirtyFlags. invalidateAll() sets dirtyFlags
 * back to 1, and hasPendingBindings() reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

/**
 * dirtyFlags starts with every bit set; the constructor then sets it to 1, and executeBindings() clears it.
 */
public final class RepairHistoryBindingImpl extends SwitchButtonsBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray idMap;
    static {
        // Each put fixes one index: R.id.backText maps to 3, so bindings[3] in the constructor
        // below is that view.
        idMap = new SparseIntArray();
        idMap.put(R.id.pretoolbar, 1);
        idMap.put(R.id.pretitle, 2);
        idMap.put(R.id.backText, 3);
        idMap.put(R.id.repairButton, 4);
        idMap.put(R.id.repairExplainText, 5);
        idMap.put(R.id.repairExplainText2, 6);
        idMap.put(R.id.rOldHbutton, 7);
        idMap.put(R.id.repairOldHistory, 8);
        idMap.put(R.id.deldupSwitch, 9);
        idMap.put(R.id.repairHistoryEx, 10);
        idMap.put(R.id.hatenaZonbie, 11);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        return false;
    }

    public RepairHistoryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the 11 ids numbered 1 to 11 plus slot 0, the ConstraintLayout cast below; adding
        // an id at index 12 needs the size raised to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, idMap));
    }

    // Views are looked up once and handed on, since the super call has to come first.
    private RepairHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 9, 7 and 4 hold backText, deldupSwitch, rOldHbutton and repairButton; each cast
        // must match the real widget or construction throws ClassCastException.
        super(bindingComponent, root,
                (ImageView) bindings[3],
                (Switch) bindings[9],
                (Button) bindings[7],
                (Button) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called only after dirtyFlags is 1, so the scheduled pass finds pending work instead of
        // being skipped.
        requestRebind();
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
            return variableSet;
    }
}
