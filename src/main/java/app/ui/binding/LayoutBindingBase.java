package app.ui.binding;

import android.view.View;

public abstract class LayoutBindingBase extends y0.g_2 {

    /**
     * Always 0, because it is final and assigned once in the static block below.
     */
    public static final int DEFAULT_VALUE;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public LayoutBindingBase(y0.d_2 bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
