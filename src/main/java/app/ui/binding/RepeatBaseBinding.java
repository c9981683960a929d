/*
 * Abstract binding base that keeps fifty-one final view references for a repeat-settings layout. A
 * subclass supplies them once through one positional constructor. By type there are twenty-seven
 * TextViews and fifteen ImageViews, including back, xicon and the block from timebase to datemode.
 * The rest are four plain Views for dividers and spaces, two ConstraintLayouts (done and
 * monthtxt), one MaterialButton (done2), one EditText (inputNum) and one Spinner. None of the
 * fields can be reassigned after construction.
 */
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

abstract public class RepeatBaseBinding extends ViewDataBinding {

    public final TextView repMonthEndExp;

    public final ImageView back;

    /**
     * monfd1 to monfd4 are four separate TextViews, so code that handles all of them has to name
     * each one.
     */
    public final TextView monfd1;

    public final TextView monfd2;

    public final TextView monfd3;

    public final TextView monfd4;

    public final TextView daysValue;

    /**
     * divider2, divider3, space2 and space3 are plain View, so only View methods are available on
     * them without a cast.
     */
    public final View divider2;

    public final View divider3;

    public final TextView btnconfigure1;

    public final TextView btnconfigure2;

    public final TextView btnconfigure3;

    public final TextView btnconfigure4;

    public final TextView btnconfigure5;

    public final TextView btnconfigure6;

    public final TextView btnconfigure7;

    public final TextView twoweeks;

    public final TextView eachmonth;

    public final TextView timeprompttitle;

    /**
     * btnconfigure1 to btnconfigure7 are seven separate fields rather than an array, so code that walks the week
     * has to list each one by name.
     */
    public final TextView eachweek;

    public final TextView everyyear;

    /**
     * The only EditText among these fields; text typed by the user is read from here.
     */
    public final EditText inputNum;

    public final TextView alignweeks;

    /**
     * A ConstraintLayout, not a button; the MaterialButton in this class is done2.
     */
    public final ConstraintLayout done;

    public final TextView optionRow;

    public final TextView actionRow;

    public final TextView repeatRow;

    /**
     * timebase through datemode are thirteen ImageViews passed together as one block in the
     * constructor.
     */
    public final ImageView timebase;

    public final ImageView xnumbers;

    public final ImageView monfdmode;

    public final ImageView columnmode;

    public final ImageView nthmode;

    public final ImageView nthFridays;

    public final ImageView nthSaturdays;

    public final ImageView eachweekmode;

    public final ImageView twoweeksmode;

    public final ImageView weekdaymode;

    public final ImageView checkmode;

    public final ImageView customizemode;

    public final ImageView datemode;

    public final TextView repEndDayExp;

    public final TextView repExp1;

    public final ConstraintLayout monthtxt;

    /**
     * The only MaterialButton here, so button styling APIs from that library apply to this field
     * alone.
     */
    public final MaterialButton done2;

    public final TextView effectivetime;

    public final View space2;

    public final View space3;

    /**
     * The only Spinner here; its selection is separate from the number in inputNum.
     */
    public final Spinner spinnerForDays;

    public final ImageView xicon;

    public final TextView hatena4;

    public final TextView hatena5;

    /**
     * Takes 51 views by position with no checks. Twenty-seven are TextViews and fifteen are
     * ImageViews, so swapping two of the same type compiles and silently binds the wrong view.
     */
    public RepeatBaseBinding(DataBindingComponent bindingComponent, View view, TextView repMonthEndExp, ImageView back, TextView monfd1, TextView monfd2, TextView monfd3, TextView monfd4, TextView daysValue, View divider2, View divider3, TextView btnconfigure1, TextView btnconfigure2, TextView btnconfigure3, TextView btnconfigure4, TextView btnconfigure5, TextView btnconfigure6, TextView btnconfigure7, TextView twoweeks, TextView eachmonth, TextView timeprompttitle, TextView eachweek, TextView everyyear, EditText inputNum, TextView alignweeks, ConstraintLayout done, TextView optionRow, TextView actionRow, TextView repeatRow, ImageView timebase, ImageView xnumbers, ImageView monfdmode, ImageView columnmode, ImageView nthmode, ImageView nthFridays, ImageView nthSaturdays, ImageView eachweekmode, ImageView twoweeksmode, ImageView weekdaymode, ImageView checkmode, ImageView customizemode, ImageView datemode, TextView repEndDayExp, TextView repExp1, ConstraintLayout monthtxt, MaterialButton done2, TextView effectivetime, View space2, View space3, Spinner spinnerForDays, ImageView xicon, TextView hatena4, TextView hatena5) {
        // The 0 is the observable-field count, so no field changes are tracked.
        super(bindingComponent, view, 0);
        this.repMonthEndExp = repMonthEndExp;
        this.back = back;
        this.monfd1 = monfd1;
        this.monfd2 = monfd2;
        this.monfd3 = monfd3;
        this.monfd4 = monfd4;
        this.daysValue = daysValue;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.btnconfigure1 = btnconfigure1;
        this.btnconfigure2 = btnconfigure2;
        this.btnconfigure3 = btnconfigure3;
        this.btnconfigure4 = btnconfigure4;
        this.btnconfigure5 = btnconfigure5;
        this.btnconfigure6 = btnconfigure6;
        this.btnconfigure7 = btnconfigure7;
        this.twoweeks = twoweeks;
        this.eachmonth = eachmonth;
        this.timeprompttitle = timeprompttitle;
        this.eachweek = eachweek;
        this.everyyear = everyyear;
        this.inputNum = inputNum;
        this.alignweeks = alignweeks;
        this.done = done;
        this.optionRow = optionRow;
        this.actionRow = actionRow;
        this.repeatRow = repeatRow;
        this.timebase = timebase;
        this.xnumbers = xnumbers;
        this.monfdmode = monfdmode;
        this.columnmode = columnmode;
        this.nthmode = nthmode;
        this.nthFridays = nthFridays;
        this.nthSaturdays = nthSaturdays;
        this.eachweekmode = eachweekmode;
        this.twoweeksmode = twoweeksmode;
        this.weekdaymode = weekdaymode;
        this.checkmode = checkmode;
        this.customizemode = customizemode;
        this.datemode = datemode;
        this.repEndDayExp = repEndDayExp;
        this.repExp1 = repExp1;
        this.monthtxt = monthtxt;
        this.done2 = done2;
        this.effectivetime = effectivetime;
        this.space2 = space2;
        this.space3 = space3;
        this.spinnerForDays = spinnerForDays;
        this.xicon = xicon;
        this.hatena4 = hatena4;
        this.hatena5 = hatena5;
    }
}
