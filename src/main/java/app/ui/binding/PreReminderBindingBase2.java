/*
 * Gives the repeat pre-notice screen's code typed access to its views through public final fields
 * that the single constructor fills once. Sixteen check boxes pick advance times, and eight locked
 * text views share their suffixes with eight of them. Two text views named getProbutton, the
 * cancel image, the oneweek button and a divider complete the set. A concrete subclass supplies
 * the views, so no field changes after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the repeat pre-notice screen as final public fields, each set once in the
 * constructor: a check box per advance time and a locked placeholder for each PRO-only one.
 */
public abstract class PreReminderBindingBase2 extends ViewDataBinding {

    /**
     * All 29 views are positional. The eight locked text views share one type, as do the sixteen
     * check boxes, so a swap among them compiles but points a field at the wrong view. Keep this
     * order, which is neither numeric nor alphabetical, in every caller. Null arguments are stored
     * unchecked.
     */
    public PreReminderBindingBase2(DataBindingComponent bindingComponent, View root
        , ImageView cancel
        , Button oneweek
        , View divider
        , TextView lockedTen
        , TextView lockedTwoday
        , TextView lockedOne
        , TextView lockedSeven
        , TextView lockedTwo
        , TextView lockedThirty
        , TextView lockedThreethoundred
        , TextView lockedFour
        , TextView getProbutton
        , CheckBox ten
        , CheckBox twoday
        , CheckBox fiftean
        , CheckBox one
        , CheckBox sixhundred
        , CheckBox seven
        , CheckBox two
        , CheckBox twotwenty
        , CheckBox two1
        , CheckBox thirty
        , CheckBox three
        , CheckBox threethoundred
        , CheckBox four
        , CheckBox f5
        , CheckBox five
        , CheckBox sixthoundred
        , TextView getProbutton2
    ) {
        // No observable local fields are registered, so this binding tracks no data variables.
        super(bindingComponent, root, 0);
        this.cancel = cancel;
        this.oneweek = oneweek;
        this.divider = divider;
        this.lockedTen = lockedTen;
        this.lockedTwoday = lockedTwoday;
        this.lockedOne = lockedOne;
        this.lockedSeven = lockedSeven;
        this.lockedTwo = lockedTwo;
        this.lockedThirty = lockedThirty;
        this.lockedThreethoundred = lockedThreethoundred;
        this.lockedFour = lockedFour;
        this.getProbutton = getProbutton;
        this.ten = ten;
        this.twoday = twoday;
        this.fiftean = fiftean;
        this.one = one;
        this.sixhundred = sixhundred;
        this.seven = seven;
        this.two = two;
        this.twotwenty = twotwenty;
        this.two1 = two1;
        this.thirty = thirty;
        this.three = three;
        this.threethoundred = threethoundred;
        this.four = four;
        this.f5 = f5;
        this.five = five;
        this.sixthoundred = sixthoundred;
        // getProbutton2 is passed last, after the check boxes and apart from getProbutton, so a
        // caller adding a view must not assume the text views are grouped together.
        this.getProbutton2 = getProbutton2;
    }

    public final ImageView cancel;
    public final Button oneweek;
    public final View divider;
    public final TextView lockedTen;
    public final TextView lockedTwoday;
    public final TextView lockedOne;
    public final TextView lockedSeven;
    public final TextView lockedTwo;
    public final TextView lockedThirty;
    public final TextView lockedThreethoundred;
    public final TextView lockedFour;
    public final TextView getProbutton;
    public final CheckBox ten;
    public final CheckBox twoday;
    public final CheckBox fiftean;
    public final CheckBox one;
    public final CheckBox sixhundred;
    public final CheckBox seven;
    public final CheckBox two;
    public final CheckBox twotwenty;
    public final CheckBox two1;
    public final CheckBox thirty;
    public final CheckBox three;
    public final CheckBox threethoundred;
    public final CheckBox four;
    public final CheckBox f5;
    public final CheckBox five;
    public final CheckBox sixthoundred;
    public final TextView getProbutton2;
}
