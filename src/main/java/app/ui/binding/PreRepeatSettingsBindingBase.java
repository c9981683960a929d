/*
 * Gives the default pre-notice setting screen's code typed access to its views through public
 * final fields that the single constructor fills once. Sixteen check boxes, each named by a min
 * number, pick advance times. Each of the eight text views ending in L has a check box with the
 * same number. The proBanner and repeat text views, the vnoti image, the vsave button and a
 * divider complete the set, and a concrete subclass supplies all the views.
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
 * Holds the views of the default pre-notice setting screen as final public fields, each set
 * once in the constructor: a check box per advance time and a locked placeholder for each
 * PRO-only one.
 */
public abstract class PreRepeatSettingsBindingBase extends ViewDataBinding {

    /**
     * Views are taken by position. The eight L text views share one type, as do the sixteen check
     * boxes, so swapping two compiles yet binds the wrong view. The order is not sorted by number
     * (min10, min720, min15 and so on), so copy it exactly. No argument is checked for null.
     */
    public PreRepeatSettingsBindingBase(DataBindingComponent bindingComponent, View root
        , ImageView vnoti
        , Button vsave
        , View divider
        , TextView min10L
        , TextView min720L
        , TextView min1440L
        , TextView min10080L
        , TextView min2880L
        , TextView min30L
        , TextView min180L
        , TextView min5760L
        , TextView proBanner
        , CheckBox min10
        , CheckBox min720
        , CheckBox min15
        , CheckBox min1440
        , CheckBox min60
        , CheckBox min10080
        , CheckBox min2880
        , CheckBox min120
        , CheckBox min20160
        , CheckBox min30
        , CheckBox min4320
        , CheckBox min180
        , CheckBox min5760
        , CheckBox min7200
        , CheckBox min5
        , CheckBox min360
        , TextView repeat
    ) {
        // The 0 is ViewDataBinding's count of observable local fields, so no data variables are
        // watched.
        super(bindingComponent, root, 0);
        this.vnoti = vnoti;
        this.vsave = vsave;
        this.divider = divider;
        this.min10L = min10L;
        this.min720L = min720L;
        this.min1440L = min1440L;
        this.min10080L = min10080L;
        this.min2880L = min2880L;
        this.min30L = min30L;
        this.min180L = min180L;
        this.min5760L = min5760L;
        this.proBanner = proBanner;
        this.min10 = min10;
        this.min720 = min720;
        this.min15 = min15;
        this.min1440 = min1440;
        this.min60 = min60;
        this.min10080 = min10080;
        this.min2880 = min2880;
        this.min120 = min120;
        this.min20160 = min20160;
        this.min30 = min30;
        this.min4320 = min4320;
        this.min180 = min180;
        this.min5760 = min5760;
        this.min7200 = min7200;
        this.min5 = min5;
        this.min360 = min360;
        // repeat is passed last, after the check boxes and apart from the other text views, so a
        // caller adding a view must not assume the text views are grouped together.
        this.repeat = repeat;
    }

    public final ImageView vnoti;
    public final Button vsave;
    public final View divider;
    public final TextView min10L;
    public final TextView min720L;
    public final TextView min1440L;
    public final TextView min10080L;
    public final TextView min2880L;
    public final TextView min30L;
    public final TextView min180L;
    public final TextView min5760L;
    public final TextView proBanner;
    public final CheckBox min10;
    public final CheckBox min720;
    public final CheckBox min15;
    public final CheckBox min1440;
    public final CheckBox min60;
    public final CheckBox min10080;
    public final CheckBox min2880;
    public final CheckBox min120;
    public final CheckBox min20160;
    public final CheckBox min30;
    public final CheckBox min4320;
    public final CheckBox min180;
    public final CheckBox min5760;
    public final CheckBox min7200;
    public final CheckBox min5;
    public final CheckBox min360;
    public final TextView repeat;
}
