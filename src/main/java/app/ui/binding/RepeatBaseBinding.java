package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holds one final reference per view of the repeat screen. A subclass supplies every one through
 * the constructor, and none can be replaced afterward.
 */
abstract public class RepeatBaseBinding extends ViewDataBinding {

    public final TextView repMonthEndExp;

    public final ImageView backText;

    public final TextView btnMonday1;

    public final TextView btnMonday2;

    public final TextView btnMonday3;

    public final TextView btnMonday4;

    public final TextView daysValue;

    public final View divider2;

    public final View divider3;

    public final TextView dofW1;

    public final TextView dofW2;

    public final TextView dofW3;

    public final TextView dofW4;

    public final TextView dofW5;

    public final TextView dofW6;

    public final TextView dofW7;

    public final TextView every2weeksOn;

    public final TextView everyMonthOn;

    public final TextView everyMonthOntext3;

    /**
     * dofW1 to dofW7 are seven separate fields rather than an array, so code that walks the week
     * has to list each one by name.
     */
    public final TextView everyWeekOnMonday;

    public final TextView everyYearOn;

    public final EditText inputNum;

    public final TextView multiRepExp;

    public final ConstraintLayout rep2Constraint;

    public final TextView rep2EveryWeekday;

    public final TextView rep2Everyday;

    public final TextView rep2off;

    public final ImageView rep2tickEvery2WeekOn;

    public final ImageView rep2tickEvery2days;

    public final ImageView rep2tickEveryMonthOn;

    public final ImageView rep2tickEveryMonthOn1;

    public final ImageView rep2tickEveryMonthOn2;

    public final ImageView rep2tickEveryMonthOn3;

    public final ImageView rep2tickEveryMonthOn4;

    public final ImageView rep2tickEveryWeekDay;

    /**
     * The rep2tick images are thirteen separate fields. Code that changes one and must also change
     * the others has to name all thirteen.
     */
    public final ImageView rep2tickEveryWeekOn;

    public final ImageView rep2tickEveryYearOn;

    public final ImageView rep2tickEveryday;

    public final ImageView rep2tickMultiDays;

    public final ImageView rep2tickOff;

    public final TextView repEndDayExp;

    public final TextView repExp1;

    public final ConstraintLayout selectConstraint;

    public final MaterialButton setBtn;

    public final TextView setBtn2;

    public final View space2;

    public final View space3;

    public final Spinner spinnerForDays;

    public final ImageView starTicket;

    /**
     * Takes 49 views by position after the component and root. Runs of neighbours share a type
     * (TextView, ImageView), so a call that swaps two of them still compiles and binds the wrong
     * view. Every caller must follow this exact order.
     */
    public RepeatBaseBinding(DataBindingComponent bindingComponent, View view, TextView repMonthEndExp, ImageView backText, TextView btnMonday1, TextView btnMonday2, TextView btnMonday3, TextView btnMonday4, TextView daysValue, View divider2, View divider3, TextView dofW1, TextView dofW2, TextView dofW3, TextView dofW4, TextView dofW5, TextView dofW6, TextView dofW7, TextView every2weeksOn, TextView everyMonthOn, TextView everyMonthOntext3, TextView everyWeekOnMonday, TextView everyYearOn, EditText inputNum, TextView multiRepExp, ConstraintLayout rep2Constraint, TextView rep2EveryWeekday, TextView rep2Everyday, TextView rep2off, ImageView rep2tickEvery2WeekOn, ImageView rep2tickEvery2days, ImageView rep2tickEveryMonthOn, ImageView rep2tickEveryMonthOn1, ImageView rep2tickEveryMonthOn2, ImageView rep2tickEveryMonthOn3, ImageView rep2tickEveryMonthOn4, ImageView rep2tickEveryWeekDay, ImageView rep2tickEveryWeekOn, ImageView rep2tickEveryYearOn, ImageView rep2tickEveryday, ImageView rep2tickMultiDays, ImageView rep2tickOff, TextView repEndDayExp, TextView repExp1, ConstraintLayout selectConstraint, MaterialButton setBtn, TextView setBtn2, View space2, View space3, Spinner spinnerForDays, ImageView starTicket) {
        super(bindingComponent, view, 0);
        // The order of these assignments has no effect. Only the parameter position decides which
        // view lands in which field.
        this.repMonthEndExp = repMonthEndExp;
        this.backText = backText;
        this.btnMonday1 = btnMonday1;
        this.btnMonday2 = btnMonday2;
        this.btnMonday3 = btnMonday3;
        this.btnMonday4 = btnMonday4;
        this.daysValue = daysValue;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.dofW1 = dofW1;
        this.dofW2 = dofW2;
        this.dofW3 = dofW3;
        this.dofW4 = dofW4;
        this.dofW5 = dofW5;
        this.dofW6 = dofW6;
        this.dofW7 = dofW7;
        this.every2weeksOn = every2weeksOn;
        this.everyMonthOn = everyMonthOn;
        this.everyMonthOntext3 = everyMonthOntext3;
        this.everyWeekOnMonday = everyWeekOnMonday;
        this.everyYearOn = everyYearOn;
        this.inputNum = inputNum;
        this.multiRepExp = multiRepExp;
        this.rep2Constraint = rep2Constraint;
        this.rep2EveryWeekday = rep2EveryWeekday;
        this.rep2Everyday = rep2Everyday;
        this.rep2off = rep2off;
        this.rep2tickEvery2WeekOn = rep2tickEvery2WeekOn;
        this.rep2tickEvery2days = rep2tickEvery2days;
        this.rep2tickEveryMonthOn = rep2tickEveryMonthOn;
        this.rep2tickEveryMonthOn1 = rep2tickEveryMonthOn1;
        this.rep2tickEveryMonthOn2 = rep2tickEveryMonthOn2;
        this.rep2tickEveryMonthOn3 = rep2tickEveryMonthOn3;
        this.rep2tickEveryMonthOn4 = rep2tickEveryMonthOn4;
        this.rep2tickEveryWeekDay = rep2tickEveryWeekDay;
        this.rep2tickEveryWeekOn = rep2tickEveryWeekOn;
        this.rep2tickEveryYearOn = rep2tickEveryYearOn;
        this.rep2tickEveryday = rep2tickEveryday;
        this.rep2tickMultiDays = rep2tickMultiDays;
        this.rep2tickOff = rep2tickOff;
        this.repEndDayExp = repEndDayExp;
        this.repExp1 = repExp1;
        this.selectConstraint = selectConstraint;
        this.setBtn = setBtn;
        this.setBtn2 = setBtn2;
        this.space2 = space2;
        this.space3 = space3;
        this.spinnerForDays = spinnerForDays;
        this.starTicket = starTicket;
    }
}
