/*
 * Abstract binding base that keeps seventeen final view references for an entry form. They are a
 * cancel image button, day, hour and minute EditTexts each with a direction ImageView, six
 * TextViews including title, original and new date-time, a save button and three
 * ConstraintLayouts. A concrete subclass casts these views from its layout and passes them once,
 * in the constructor's fixed order. After that the fields cannot be reassigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

abstract public class EntryFormBaseBinding extends ViewDataBinding {

    public final ImageButton cancelButton;

    /**
     * A ConstraintLayout container, so it holds child views rather than text of its own.
     */
    public final ConstraintLayout repeatWarning;

    public final EditText daysInput;

    public final TextView reminderTitle;

    public final TextView originalDateTime;

    public final TextView newDateTime;

    public final EditText hoursInput;

    public final TextView selectedItems;

    public final EditText minutesInput;

    /**
     * Declared as a TextView, so this field exposes only TextView methods.
     */
    public final TextView progressBar;

    /**
     * The three direction controls are ImageViews, not Buttons; they respond to taps only if a
     * click listener is set on them.
     */
    public final ImageView dayDirectionButton;

    public final ImageView hourDirectionButton;

    public final ImageView minuteDirectionButton;

    public final Button saveButton;

    public final TextView headerTitle;

    public final ConstraintLayout headerBar;

    public final ConstraintLayout footerLayout;

    /**
     * Takes 17 views by position. reminderTitle, originalDateTime, newDateTime, selectedItems and
     * progressBar are all TextViews; daysInput, hoursInput and minutesInput are all EditTexts;
     * repeatWarning, headerBar and footerLayout are all
     * ConstraintLayouts. A reordered call compiles and binds the wrong view.
     */
    public EntryFormBaseBinding(DataBindingComponent bindingComponent, View view, ImageButton cancelButton, ConstraintLayout repeatWarning, EditText daysInput, TextView reminderTitle, TextView originalDateTime, TextView newDateTime, EditText hoursInput, TextView selectedItems, EditText minutesInput, TextView progressBar, ImageView dayDirectionButton, ImageView hourDirectionButton, ImageView minuteDirectionButton, Button saveButton, TextView headerTitle, ConstraintLayout headerBar, ConstraintLayout footerLayout) {
        // The 0 is the observable-field count passed to ViewDataBinding; no field changes are
        // tracked.
        super(bindingComponent, view, 0);
        this.cancelButton = cancelButton;
        this.repeatWarning = repeatWarning;
        this.daysInput = daysInput;
        this.reminderTitle = reminderTitle;
        this.originalDateTime = originalDateTime;
        this.newDateTime = newDateTime;
        this.hoursInput = hoursInput;
        this.selectedItems = selectedItems;
        this.minutesInput = minutesInput;
        this.progressBar = progressBar;
        this.dayDirectionButton = dayDirectionButton;
        this.hourDirectionButton = hourDirectionButton;
        this.minuteDirectionButton = minuteDirectionButton;
        this.saveButton = saveButton;
        this.headerTitle = headerTitle;
        this.headerBar = headerBar;
        this.footerLayout = footerLayout;
    }
}
