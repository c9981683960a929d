/*
 * Binds a layout rooted in a LinearLayout to ButtonInputBaseBinding, passing the add_button view
 * as a Button and appwidget_text as an EditText. dirtyFlags follows the same cycle as the other
 * bindings: every bit is set during construction, it is 1 once the root tag is set and after
 * invalidateAll, each followed by requestRebind, and it is 0 after executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;

import com.daltedex.reminderflex.R;

public final class WidgetBinding extends ButtonInputBaseBinding {
    /**
     * Only two ids are mapped, to slots 1 and 2, which leaves slot 0 for the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.appwidget_text, 1);
        sparseIntArray.put(R.id.add_button, 2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // False tells ViewDataBinding that no observed field changed.
        return false;
    }

    public WidgetBinding(DataBindingComponent bindingComponent, View view) {
        // 3 slots: 0 for the root LinearLayout, 1 for appwidget_text and 2 for add_button.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    // Receives the views looked up once by the public constructor.
    private WidgetBinding(DataBindingComponent bindingComponent, View view, Object[] p) {
        super(bindingComponent, view, (Button) p[2], (EditText) p[1]);
        // Every bit stays set while the superclass and setRootTag run, so hasPendingBindings
        // already reads the binding as pending.
        this.dirtyFlags = -1L;
        ((LinearLayout) p[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 before requestRebind keeps hasPendingBindings true until
                // executeBindings clears the flag.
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
