package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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


}
