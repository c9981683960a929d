/*
 * Abstract binding base that keeps nine final view references for a time-unit layout. They are a
 * back image, a container layout, label and unit texts, a number input, title and lock texts, a
 * save button and a unit spinner. Constructor parameters carry the layout's names while the fields
 * use other names, so the link between them shows only in the assignments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

abstract public class TimeUnitBaseBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final ConstraintLayout setTimeContainer;

    public final TextView setTimeLabel;

    public final TextView unitText;

    public final EditText setTimeEdit;

    public final TextView titleText;

    public final TextView proLockView;

    public final Button saveButton;

    public final Spinner spinnerForUnit;

    /**
     * Parameters are positional. setTimeLabel and unitText are both TextViews, as are
     * titleText and proLockView, so a swapped call still compiles and binds the wrong view.
     */
    public TimeUnitBaseBinding(DataBindingComponent bindingComponent, View view, ImageView backText, ConstraintLayout constraintInnerContact, TextView currentTimeText, TextView getUnitvaluetext, EditText inputMinField, TextView pretitle, TextView proRecommend, Button setButton, Spinner spinnerForUnit) {
        // The 0 is the observable-field count passed to ViewDataBinding.
        super(bindingComponent, view, 0);
        // Names change here: backText fills backButton, constraintInnerContact fills
        // setTimeContainer, inputMinField fills setTimeEdit and setButton fills saveButton.
        this.backButton = backText;
        this.setTimeContainer = constraintInnerContact;
        this.setTimeLabel = currentTimeText;
        this.unitText = getUnitvaluetext;
        this.setTimeEdit = inputMinField;
        this.titleText = pretitle;
        this.proLockView = proRecommend;
        this.saveButton = setButton;
        this.spinnerForUnit = spinnerForUnit;
    }
}
