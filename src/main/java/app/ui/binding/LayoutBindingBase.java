package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBindingBase extends ViewDataBinding {

    /**
     * Always 0, because it is final and assigned once in the static block below.
     */
    public static final int DEFAULT_VALUE;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public LayoutBindingBase(DataBindingComponent bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
