/*
 * Abstract binding root: subclasses pass the binding component, the root view and the local field
 * count straight through. The static inflate builds a binding for one fixed layout resource
 * through the library's inflater, using the process-wide default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltedex.reminderflex.R;

public abstract class BaseBinding extends ViewDataBinding {

    public static final int NO_FLAGS = 0;


    /**
     * Takes the binding component as any Object rather than DataBindingComponent, and forwards all three arguments
     * unchanged.
     */
    public BaseBinding(Object bindingComponent,
                       View root_,
                       int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

    /**
     * attachToRoot follows LayoutInflater: when it is true, the inflated view is added to root.
     */
    public static BaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BaseBinding>inflateInternal(inflater, R.layout.activity_set_reminder, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
