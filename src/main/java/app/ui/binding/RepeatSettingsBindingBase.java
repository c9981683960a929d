/*
 * Stores 51 final view references for the repeat settings screen, each assigned once in the
 * constructor from arguments that RepeatSettingsBinding casts out of its mapped-view array. The
 * root view goes to ViewDataBinding with a local field count of 0, so no observable fields are
 * tracked. Field names do not always match the layout ids, so the field comments record which id
 * and slot each field receives.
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

public abstract class RepeatSettingsBindingBase extends ViewDataBinding {

    /**
     * Receives the backText view from slot 5, cast to ImageView.
     */
    public final ImageView backButton;
    public final ConstraintLayout edit1Wrapper;
    public final ConstraintLayout edit2Wrapper;
    public final ConstraintLayout edit3Wrapper;
    public final ConstraintLayout edit4Wrapper;
    /**
     * Receives the editBtn view from slot 32.
     */
    public final ImageView editButton;
    /**
     * errorMessage receives slot 20. errorMessage1 to errorMessage4 receive slots 39, 46, 53 and
     * 60, the last slot of each editN group.
     */
    public final TextView errorMessage;
    public final TextView errorMessage1;
    public final TextView errorMessage2;
    public final TextView errorMessage3;
    public final TextView errorMessage4;
    public final TextView fakeMin;
    /**
     * hiddenView2 receives getRepTimesText from slot 30, and hiddenView1 receives
     * getTimeNumberText from slot 29, so the numbers run opposite to the slot order.
     */
    public final TextView hiddenView2;
    public final TextView hiddenView1;
    /**
     * unitValueText through unitValueText4 receive getUnitvaluetext through getUnitvaluetext4,
     * slots 24 to 28 in order.
     */
    public final TextView unitValueText;
    public final TextView unitValueText1;
    public final TextView unitValueText2;
    public final TextView unitValueText3;
    public final TextView unitValueText4;
    /**
     * inputMinField receives slot 22 and inputRepField receives slot 16. minField1 to minField4
     * receive slots 35, 42, 49 and 56.
     */
    public final EditText inputMinField;
    public final EditText inputRepField;
    public final EditText minField1;
    public final EditText minField2;
    public final EditText minField3;
    public final EditText minField4;
    public final TextView premiumText;
    public final TextView proRecommend;
    /**
     * rep1e15m, rep1e1h, rep1e30m and rep1e5m are declared in name order and take slots 9, 11, 10
     * and 8, so the matching casts in RepeatSettingsBinding are not in slot order.
     */
    public final TextView rep1e15m;
    public final TextView rep1e1h;
    public final TextView rep1e30m;
    public final TextView rep1e5m;
    public final TextView rep1off;
    public final TextView repeat1title;
    /**
     * Receives the saveBtn view from slot 6.
     */
    public final Button saveButton;
    public final TextView setDurationYourself1;
    /**
     * Receives the setSpecificbutton view from slot 19.
     */
    public final Button setSpecificButton;
    public final TextView setTimesYourself;
    /**
     * Receives slot 1, the first mapped id, and not the root in slot 0.
     */
    public final ConstraintLayout snzConstraint;
    /**
     * A plain View taken from slot 3, which holds id space4.
     */
    public final View space4;
    /**
     * Holds specifyWrapper from slot 12, which is a ConstraintLayout and not a Spinner; the unit
     * spinner is spinnerForUnit, from slot 18.
     */
    public final ConstraintLayout repeatSpinner;
    public final Spinner spinnerForMin1;
    public final Spinner spinnerForMin2;
    public final Spinner spinnerForMin3;
    public final Spinner spinnerForMin4;
    public final Spinner spinnerForUnit;
    /**
     * Receives starIcon from slot 61; premiumText holds slot 62, the highest slot.
     */
    public final ImageView starIcon;
    /**
     * timesField1 to timesField4 receive slots 37, 44, 51 and 58. timesText, declared last,
     * receives slot 15.
     */
    public final EditText timesField1;
    public final EditText timesField2;
    public final EditText timesField3;
    public final EditText timesField4;
    public final TextView timesText;

    /**
     * Arguments after view are stored by position: the n-th argument goes into the n-th declared
     * field. The parameter list, the field list and the casts in RepeatSettingsBinding must
     * therefore stay in the same order.
     */
    public RepeatSettingsBindingBase(DataBindingComponent bindingComponent, View view, ImageView imageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5, EditText editText6, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, Button button, TextView textView22, Button button2, TextView textView23, ConstraintLayout constraintLayout5, View view2, ConstraintLayout constraintLayout6, Spinner spinner, Spinner spinner2, Spinner spinner3, Spinner spinner4, Spinner spinner5, ImageView imageView3, EditText editText7, EditText editText8, EditText editText9, EditText editText10, TextView textView24) {
        super(bindingComponent, view, 0);
        this.backButton = imageView;
        this.edit1Wrapper = constraintLayout;
        this.edit2Wrapper = constraintLayout2;
        this.edit3Wrapper = constraintLayout3;
        this.edit4Wrapper = constraintLayout4;
        this.editButton = imageView2;
        this.errorMessage = textView;
        this.errorMessage1 = textView2;
        this.errorMessage2 = textView3;
        this.errorMessage3 = textView4;
        this.errorMessage4 = textView5;
        this.fakeMin = textView6;
        this.hiddenView2 = textView7;
        this.hiddenView1 = textView8;
        this.unitValueText = textView9;
        this.unitValueText1 = textView10;
        this.unitValueText2 = textView11;
        this.unitValueText3 = textView12;
        this.unitValueText4 = textView13;
        this.inputMinField = editText;
        this.inputRepField = editText2;
        this.minField1 = editText3;
        this.minField2 = editText4;
        this.minField3 = editText5;
        this.minField4 = editText6;
        this.premiumText = textView14;
        this.proRecommend = textView15;
        this.rep1e15m = textView16;
        this.rep1e1h = textView17;
        this.rep1e30m = textView18;
        this.rep1e5m = textView19;
        this.rep1off = textView20;
        this.repeat1title = textView21;
        this.saveButton = button;
        this.setDurationYourself1 = textView22;
        this.setSpecificButton = button2;
        this.setTimesYourself = textView23;
        this.snzConstraint = constraintLayout5;
        this.space4 = view2;
        this.repeatSpinner = constraintLayout6;
        this.spinnerForMin1 = spinner;
        this.spinnerForMin2 = spinner2;
        this.spinnerForMin3 = spinner3;
        this.spinnerForMin4 = spinner4;
        this.spinnerForUnit = spinner5;
        this.starIcon = imageView3;
        this.timesField1 = editText7;
        this.timesField2 = editText8;
        this.timesField3 = editText9;
        this.timesField4 = editText10;
        this.timesText = textView24;
    }
}
