package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The three icons are marked non-null. textView is marked nullable and needs a check before use.
 */
public abstract class IconsBinding extends ViewDataBinding {

    public IconsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
        , ImageView firstIcon
        , ImageView secondIcon
        , ImageView thirdIcon
        , TextView textView) {
        super(bindingComponent, root, 0
        );
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.textView = textView;
    }

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @Nullable
    public final TextView textView;

    public static final int defaultId = 0;
}
