/*
 * Abstract binding that stores one ImageView and five TextViews handed in by a subclass, under
 * fields named durationButton1 to durationButton6, set once and never reassigned.
 */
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
    public final ImageView durationButton1;

    @NonNull
    public final TextView durationButton2;

    @NonNull
    public final TextView durationButton3;

    @NonNull
    public final TextView durationButton4;

    @NonNull
    public final TextView durationButton5;

    @NonNull
    public final TextView durationButton6;

    public PickerBaseBinding(@NonNull DataBindingComponent component,
                             @NonNull View root,
                             @NonNull ImageView icon,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText,
                             @NonNull TextView valueText,
                             @NonNull TextView hintText,
                             @NonNull TextView actionText) {
        // Zero observed local fields; the base binding registers nothing to watch.
        super(component, root, 0);
        // Parameters map by position: icon to durationButton1, then titleText, subtitleText,
        // valueText, hintText and actionText to durationButton2 through durationButton6. The five
        // TextView slots share a type, so a swapped argument compiles without error.
        this.durationButton1 = icon;
        this.durationButton2 = titleText;
        this.durationButton3 = subtitleText;
        this.durationButton4 = valueText;
        this.durationButton5 = hintText;
        this.durationButton6 = actionText;
    }
}
