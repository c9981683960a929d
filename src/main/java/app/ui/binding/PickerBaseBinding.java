package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding the views of the ring duration screen.
 */
public abstract class PickerBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView actionText;

    public PickerBaseBinding(@NonNull DataBindingComponent component,
                             @NonNull View root,
                             @NonNull ImageView icon,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText,
                             @NonNull TextView valueText,
                             @NonNull TextView hintText,
                             @NonNull TextView actionText) {
        super(component, root, 0);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.actionText = actionText;
    }
}
