/*
 * Abstract binding that keeps eight view references for a list row, passed in by a subclass
 * through the constructor and never reassigned afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding the views of a list item.
 */
public abstract class ListItemBinding extends ViewDataBinding {

    /**
     * Four fields are ImageViews, divider is a plain View and three are TextViews. The constructor
     * takes them in this declaration order, so swapping two same-typed arguments still compiles
     * but binds the wrong view.
     */
    @NonNull public final ImageView leadingIcon;
    @NonNull public final ImageView trailingIcon;
    @NonNull public final View divider;
    @NonNull public final TextView titleLabel;
    @NonNull public final ImageView startIcon;
    @NonNull public final ImageView endIcon;
    @NonNull public final TextView subtitleLabel;
    @NonNull public final TextView footerLabel;


    public ListItemBinding(
            @NonNull DataBindingComponent component,
            @NonNull View root,
            @NonNull ImageView leadingIcon,
            @NonNull ImageView trailingIcon,
            @NonNull View divider,
            @NonNull TextView titleLabel,
            @NonNull ImageView startIcon,
            @NonNull ImageView endIcon,
            @NonNull TextView subtitleLabel,
            @NonNull TextView footerLabel) {
        // The 0 leaves the base class with an empty table of observed local fields. Nothing in
        // this class checks the views for null, because @NonNull only informs tools.
        super(component, root, 0);
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.divider = divider;
        this.titleLabel = titleLabel;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.subtitleLabel = subtitleLabel;
        this.footerLabel = footerLabel;
    }

}
