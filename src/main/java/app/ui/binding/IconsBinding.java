/*
 * Holds four views of one layout, three image views and a text view, as public final fields that a
 * subclass constructor fills once. No observable data is tracked, so the fields stay as set at
 * construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The three icons are marked non-null. titleText is marked nullable and needs a check before use.
 */
public abstract class IconsBinding extends ViewDataBinding {

    public IconsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
        , ImageView firstIcon
        , ImageView secondIcon
        , ImageView thirdIcon
        , TextView textView) {
        super(bindingComponent, root, 0
        );
        // Arguments map by position: firstIcon goes to deleteButton, secondIcon to editButton and
        // thirdIcon to checkIcon, so passing them in another order swaps the fields without a
        // compile error.
        this.deleteButton = firstIcon;
        this.editButton = secondIcon;
        this.checkIcon = thirdIcon;
        this.titleText = textView;
    }

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final ImageView editButton;

    @NonNull
    public final ImageView checkIcon;

    @Nullable
    public final TextView titleText;

    public static final int defaultId = 0;
}
