/*
 * Abstract binding for the R.layout.cell3 layout. It holds 29 final view references: four
 * ConstraintLayouts, three icons, a LinearLayout, two divider views and nineteen text views, which
 * a subclass resolves and passes to the constructor. The static inflate method is the entry point:
 * it inflates cell3 through ViewDataBinding.inflateInternal with the default DataBindingComponent
 * and returns the binding the library creates for that layout. No observable fields are
 * registered, so callers work with the public view fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltedex.reminderflex.R;

public abstract class ReminderDetailBinding extends ViewDataBinding {

    /**
     * A subclass must pass the views in this parameter order. With 29 parameters of few distinct
     * types, a swapped pair of TextViews still compiles, so check each argument against the field
     * it fills.
     */
    public ReminderDetailBinding(DataBindingComponent _bindingComponent, View _root
        ,androidx.constraintlayout.widget.ConstraintLayout cellLayout
        ,androidx.constraintlayout.widget.ConstraintLayout topLayout
        ,androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        ,android.widget.ImageView firstIcon
        ,android.widget.ImageView secondIcon
        ,android.widget.ImageView thirdIcon
        ,android.widget.TextView headerText
        ,android.widget.TextView subText
        ,android.widget.LinearLayout contentLayout
        ,androidx.constraintlayout.widget.ConstraintLayout footerLayout
        ,android.widget.TextView footerText
        ,android.view.View dividerOne
        ,android.view.View dividerTwo
        ,android.widget.TextView textOne
        ,android.widget.TextView textTwo
        ,android.widget.TextView textThree
        ,android.widget.TextView textFour
        ,android.widget.TextView textFive
        ,android.widget.TextView textSix
        ,android.widget.TextView textSeven
        ,android.widget.TextView textEight
        ,android.widget.TextView textNine
        ,android.widget.TextView textTen
        ,android.widget.TextView textEleven
        ,android.widget.TextView textTwelve
        ,android.widget.TextView textThirteen
        ,android.widget.TextView extraLabelOne
        ,android.widget.TextView extraLabelTwo
        ,android.widget.TextView extraLabelThree

    ) {
        // Zero observable local fields for ViewDataBinding to track.
        super(_bindingComponent, _root, 0);
        this.cellLayout = cellLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.headerText = headerText;
        this.subText = subText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.extraLabelOne = extraLabelOne;
        this.extraLabelTwo = extraLabelTwo;
        this.extraLabelThree = extraLabelThree;

    }
    //variables
    public final androidx.constraintlayout.widget.ConstraintLayout cellLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final android.widget.ImageView firstIcon;
    public final android.widget.ImageView secondIcon;
    public final android.widget.ImageView thirdIcon;
    public final android.widget.TextView headerText;
    public final android.widget.TextView subText;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final android.widget.TextView footerText;
    public final android.view.View dividerOne;
    public final android.view.View dividerTwo;
    public final android.widget.TextView textOne;
    public final android.widget.TextView textTwo;
    public final android.widget.TextView textThree;
    public final android.widget.TextView textFour;
    public final android.widget.TextView textFive;
    public final android.widget.TextView textSix;
    public final android.widget.TextView textSeven;
    public final android.widget.TextView textEight;
    public final android.widget.TextView textNine;
    public final android.widget.TextView textTen;
    public final android.widget.TextView textEleven;
    public final android.widget.TextView textTwelve;
    public final android.widget.TextView textThirteen;
    public final android.widget.TextView extraLabelOne;
    public final android.widget.TextView extraLabelTwo;
    public final android.widget.TextView extraLabelThree;
    public static final int sUnusedFlag = 0;

    /**
     * attachToRoot works as in LayoutInflater: when true the inflated view is added to root,
     * otherwise root only supplies layout parameters. The binding returned for cell3 is cast to
     * ReminderDetailBinding, so the mapper must build a subclass of it for that layout.
     */
    public static ReminderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() returns whatever component was set through
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return ViewDataBinding.<ReminderDetailBinding>inflateInternal(inflater, R.layout.cell3, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
