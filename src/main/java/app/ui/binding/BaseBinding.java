package app.ui.binding;

import android.view.View;

import y0.g_2;

public abstract class BaseBinding extends g_2 {

    public static final int NO_FLAGS = 0;


    /**
     * Takes the binding component as any Object rather than d_2, and forwards all three arguments
     * unchanged.
     */
    public BaseBinding(Object bindingComponent,
                       View root_,
                       int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }


}
