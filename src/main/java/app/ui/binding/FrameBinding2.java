/*
 * Binds a layout that consists of just its root, with one dirty flag recording whether a rebind is
 * pending. The public constructor has mapBindings fill a one-slot array holding only the root and
 * passes that slot up as a FrameLayout. The remaining methods set, clear or read the flag under
 * the object's lock and request a rebind when needed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;

public final class FrameBinding2 extends FrameBinding {

    /**
     * 1 means a rebind is pending and 0 means none; hasPendingBindings only checks for non-zero.
     */
    public long dirtyFlags = -1L;

    public FrameBinding2(DataBindingComponent bindingComponent,
                         View root) {
        // With a size of 1 and a null id map, only slot 0, the root, is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FrameBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        // Clears the tag on the inherited frameContainer view, and then setRootTag stores this
        // binding on the root view.
        frameContainer.setTag(null);
        setRootTag(root);
        synchronized(this) {
            // Set to 1 so hasPendingBindings() reports pending work until executeBindings() clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
        // No fields are observed, so nothing but invalidateAll can mark this binding dirty.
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
        // Ignores the passed object and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }
}
