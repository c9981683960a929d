/*
 * Binds a screen whose only held view is its root ConstraintLayout, with a static factory that
 * inflates the activity_settings layout into it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltedex.reminderflex.R;

public abstract class LayoutBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public LayoutBindingBase(DataBindingComponent bindingComponent, View root, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * hierarchy itself; the binding uses the default DataBindingComponent.
     */
    public static LayoutBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.<LayoutBindingBase>inflateInternal(inflater, R.layout.activity_settings, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
