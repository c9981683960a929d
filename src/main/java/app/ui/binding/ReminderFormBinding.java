/*
 * Gives typed, final access to the views of one form: an image, many text labels, a text input,
 * two container layouts, a button, a divider and a spinner. A subclass looks the views up and
 * passes them by position to the constructor. The constructor stores each in one field and
 * registers no observed fields, so the fields never change after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Fields are final and set once in the constructor. image, titleText, inputField, linkText and
 * divider are marked nullable and need a check before use; the others are marked non-null.
 */
public abstract class ReminderFormBinding extends ViewDataBinding {

    /**
     * Arguments are matched by position and most of them are TextViews, so a subclass passing two
     * of those in the wrong order still compiles but fills the wrong fields.
     */
    public ReminderFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
        , ImageView image
        , TextView titleText
        , TextView subtitleText
        , TextView detailText
        , TextView labelText
        , TextView valueText
        , TextView hintText
        , TextView statusText
        , TextView noteText
        , TextView timeText
        , EditText inputField
        , ConstraintLayout inputLayout
        , TextView helpText
        , TextView errorText
        , TextView footerText
        , TextView headerText
        , ConstraintLayout actionLayout
        , MaterialButton submitButton
        , View divider
        , Spinner spinner) {
        super(bindingComponent, root, 0
        );
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.timeText = timeText;
        this.inputField = inputField;
        // Parameter and field names differ here and below: inputLayout is stored as optionLayout,
        // submitButton as linkText and spinner as spinnerForDays, so code reading the binding must
        // use the field names.
        this.optionLayout = inputLayout;
        this.helpText = helpText;
        this.errorText = errorText;
        this.footerText = footerText;
        this.headerText = headerText;
        this.actionLayout = actionLayout;
        this.linkText = submitButton;
        this.divider = divider;
        this.spinnerForDays = spinner;
    }

    public final ImageView image;

    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView timeText;

    public final EditText inputField;

    @NonNull
    public final ConstraintLayout optionLayout;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ConstraintLayout actionLayout;

    /**
     * Declared as MaterialButton rather than Button, so Material setters such as setIcon or
     * setStrokeWidth are reachable without a cast.
     */
    public final MaterialButton linkText;

    /**
     * Typed as a plain View, so only View methods apply without a cast.
     */
    public final View divider;

    @NonNull
    public final Spinner spinnerForDays;
}
