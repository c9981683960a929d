/*
 * Resolves the single text view of a layout through mapBindings and idMap, passes it to
 * SingleTextBinding, tags the root and schedules a first pass. With no variables or observed
 * fields, a pass only clears dirtyFlags, which invalidateAll() sets back to 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

public final class TitleBindingImpl extends SingleTextBinding {

    /**
     * -1 sets every bit, and the constructor overwrites it with 1 before any pass can run.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray idMap;
    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.titleView, 1);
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

    public TitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is slot 0 for the ConstraintLayout cast below plus slot 1, which idMap assigns to
        // R.id.titleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, idMap));
    }

    // Views are looked up once and handed on, since the super call has to come first.
    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast must match the widget: a view with id titleView that is not a TextView makes
        // construction throw ClassCastException.
        super(bindingComponent, root
                , (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Runs after dirtyFlags is 1, so the scheduled pass sees pending work rather than being
        // skipped.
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
            // Any variableId is reported as set, and the value is not kept because no variables
            // are declared.
            return variableSet;
    }
}
