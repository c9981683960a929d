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

/**
 * Final view references for the time-unit screen, filled once through the constructor.
 */
abstract public class TimeUnitBaseBinding extends ViewDataBinding {

    public final ImageView backText;

    public final ConstraintLayout constraintInnerContact;

    public final TextView currentTimeText;

    public final TextView getUnitvaluetext;

    public final EditText inputMinField;

    public final TextView pretitle;

    public final TextView proRecommend;

    public final Button setButton;

    public final Spinner spinnerForUnit;

    /**
     * Parameters are positional. currentTimeText and getUnitvaluetext are both TextViews, as are
     * pretitle and proRecommend, so a swapped call still compiles and binds the wrong view.
     */
    public TimeUnitBaseBinding(DataBindingComponent bindingComponent, View view, ImageView backText, ConstraintLayout constraintInnerContact, TextView currentTimeText, TextView getUnitvaluetext, EditText inputMinField, TextView pretitle, TextView proRecommend, Button setButton, Spinner spinnerForUnit) {
        super(bindingComponent, view, 0);
        this.backText = backText;
        this.constraintInnerContact = constraintInnerContact;
        this.currentTimeText = currentTimeText;
        this.getUnitvaluetext = getUnitvaluetext;
        this.inputMinField = inputMinField;
        this.pretitle = pretitle;
        this.proRecommend = proRecommend;
        this.setButton = setButton;
        this.spinnerForUnit = spinnerForUnit;
    }
}
