/*
 * Abstract data binding that exposes one FrameLayout from an inflated layout and offers a static
 * helper that inflates a fixed layout into it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltedex.reminderflex.R;

/**
 * Base binding holding a single frame container.
 */
public abstract class FrameBinding extends ViewDataBinding {

    @NonNull public final android.widget.FrameLayout frameContainer;

    public static final int defaultVisibility = 0;

    public FrameBinding(
            @NonNull DataBindingComponent component,
            @NonNull View root,
            @NonNull android.widget.FrameLayout frameContainer) {
        // Passes 0 as the count of observed local fields, so the base binding tracks no observable
        // fields.
        super(component, root, 0);
        this.frameContainer = frameContainer;
    }

    public static FrameBinding inflate(LayoutInflater inflater) {
        // Inflates R.layout.activity_first_launch with no parent and without attaching, using the
        // default binding component; the result is cast to FrameBinding, so that layout's binding
        // must be a FrameBinding subclass.
        return ViewDataBinding.<FrameBinding>inflateInternal(inflater, R.layout.activity_first_launch, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
