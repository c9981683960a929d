/*
 * Holds direct, typed references to the views of an alarm edit screen, so callers can reach them
 * without looking them up by id. A subclass finds the views and passes them to the single
 * constructor, which stores each one in a final public field. Nothing here reads, changes or
 * listens to the views after that. The error texts, unit value texts, input fields and spinners
 * come in groups of seven, and fields that share a trailing number belong to the same position in
 * each group.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AlarmEditBaseBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final CheckBox firstCheckBox, secondCheckBox;
    public final ConstraintLayout innerContactLayout;
    /**
     * Seven error texts, each assigned once in the constructor; because the fields are final, a
     * different view can't be swapped in later.
     */
    public final TextView errorText1, errorText2, errorText3, errorText4, errorText5, errorText6, errorText7;
    public final TextView fakeCheckBoxText, fakeMinText1, fakeMinText2;
    public final TextView unitValueText1, unitValueText2, unitValueText3, unitValueText4, unitValueText5, unitValueText6, unitValueText7;
    public final EditText inputMinField1, inputMinField2, inputMinField3, inputMinField4, inputMinField5, inputMinField6, inputMinField7;
    public final ImageView premiumIcon;
    public final Button setButton;
    /**
     * spinnerForUnit has no number but is the first of the seven spinners, filled from the
     * spinnerUnit1 argument.
     */
    public final Spinner spinnerForUnit, spinnerForUnit2, spinnerForUnit3, spinnerForUnit4, spinnerForUnit5, spinnerForUnit6, spinnerForUnit7;
    public final TextView whatDiffer;
    // The layout's root, which has no id.
    public final ConstraintLayout outerLayout;
    /**
     * Arguments are matched by position, not by name, so a subclass must pass them in exactly this
     * order. Several arguments share a type, so swapping two of them still compiles but binds the
     * wrong view. A null argument is stored as is, which leaves that field null.
     */
    public AlarmEditBaseBinding(DataBindingComponent bindingComponent, View root,
                                ImageView backImage, CheckBox firstCheckBox, CheckBox secondCheckBox, ConstraintLayout innerContactLayout,
                                TextView errorText1, TextView errorText2, TextView errorText3, TextView errorText4, TextView errorText5, TextView errorText6, TextView errorText7,
                                TextView fakeCheckBoxText, TextView fakeMinText1, TextView fakeMinText2,
                                TextView unitValueText1, TextView unitValueText2, TextView unitValueText3, TextView unitValueText4, TextView unitValueText5, TextView unitValueText6, TextView unitValueText7,
                                EditText inputMinField1, EditText inputMinField2, EditText inputMinField3, EditText inputMinField4, EditText inputMinField5, EditText inputMinField6, EditText inputMinField7,
                                ImageView premiumIcon, Button setButton,
                                Spinner spinnerUnit1, Spinner spinnerUnit2, Spinner spinnerUnit3, Spinner spinnerUnit4, Spinner spinnerUnit5, Spinner spinnerUnit6, Spinner spinnerUnit7,
                                TextView whatDiffer, ConstraintLayout outerLayout) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields, so it
        // registers no listeners.
        super(bindingComponent, root, 0);
        this.backImage = backImage;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.innerContactLayout = innerContactLayout;
        // The errorText fields follow their argument numbers one to one, whichever slot the
        // subclass took each view from.
        this.errorText1 = errorText1;
        this.errorText2 = errorText2;
        this.errorText3 = errorText3;
        this.errorText4 = errorText4;
        this.errorText5 = errorText5;
        this.errorText6 = errorText6;
        this.errorText7 = errorText7;
        this.fakeCheckBoxText = fakeCheckBoxText;
        this.fakeMinText1 = fakeMinText1;
        this.fakeMinText2 = fakeMinText2;
        this.unitValueText1 = unitValueText1;
        this.unitValueText2 = unitValueText2;
        this.unitValueText3 = unitValueText3;
        this.unitValueText4 = unitValueText4;
        this.unitValueText5 = unitValueText5;
        this.unitValueText6 = unitValueText6;
        this.unitValueText7 = unitValueText7;
        this.inputMinField1 = inputMinField1;
        this.inputMinField2 = inputMinField2;
        this.inputMinField3 = inputMinField3;
        this.inputMinField4 = inputMinField4;
        this.inputMinField5 = inputMinField5;
        this.inputMinField6 = inputMinField6;
        this.inputMinField7 = inputMinField7;
        this.premiumIcon = premiumIcon;
        this.setButton = setButton;
        // The spinner parameters are named spinnerUnit1 to spinnerUnit7 and the fields
        // spinnerForUnit to spinnerForUnit7. They still pair up one to one by number, with
        // spinnerUnit1 going to the unnumbered field.
        this.spinnerForUnit = spinnerUnit1;
        this.spinnerForUnit2 = spinnerUnit2;
        this.spinnerForUnit3 = spinnerUnit3;
        this.spinnerForUnit4 = spinnerUnit4;
        this.spinnerForUnit5 = spinnerUnit5;
        this.spinnerForUnit6 = spinnerUnit6;
        this.spinnerForUnit7 = spinnerUnit7;
        this.whatDiffer = whatDiffer;
        // The root layout is stored like any other view, but the binding's own root is the
        // separate root argument given to super.
        this.outerLayout = outerLayout;
    }
}
