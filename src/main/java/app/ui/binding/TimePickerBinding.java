/*
 * Keeps five views of a time-selection layout as final fields that a subclass constructor assigns
 * once: a title label, a card, a container, a description label and a TimePicker. It registers no
 * observed fields, so no data change marks it for a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TimePickerBinding extends ViewDataBinding {

    public TimePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
        , TextView titleView
        , MaterialCardView cardView
        , ConstraintLayout layout
        , TextView descriptionView
        , TimePicker timePicker) {
        super(bindingComponent, root, 0
        );
        // titleView and descriptionView share a type and are matched by position, so swapping
        // those two arguments compiles but exchanges the fields.
        this.titleView = titleView;
        this.cardView = cardView;
        this.layout = layout;
        this.descriptionView = descriptionView;
        this.timePicker = timePicker;
    }

    /**
     * titleView, cardView and descriptionView may be null and need a check before use; layout and
     * timePicker are marked non-null.
     */
    @Nullable
    public final TextView titleView;

    @Nullable
    public final MaterialCardView cardView;

    @NonNull
    public final ConstraintLayout layout;

    @Nullable
    public final TextView descriptionView;

    @NonNull
    public final TimePicker timePicker;

    public static final int defaultId = 0;
}
