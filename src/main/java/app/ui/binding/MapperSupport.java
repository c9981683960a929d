package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Gives DataBinderMapperImpl, which lives outside this package, the protected mapBindings of
 * ViewDataBinding for the layouts whose bindings it builds inline. Never instantiated.
 */
public abstract class MapperSupport extends ViewDataBinding {
    private MapperSupport() {
        super((DataBindingComponent) null, null, 0);
    }

    /**
     * Finds the views of a layout that includes no other layout. Index 0 is the root; the others
     * follow viewsWithIds, so numBindings is one more than the highest index there.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, null, viewsWithIds);
    }
}
