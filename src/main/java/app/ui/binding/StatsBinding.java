/*
 * Abstract binding for a statistics view that keeps one icon and eight text labels, passed in by a
 * subclass, as final public fields. It registers no observable fields with ViewDataBinding, so it
 * offers only typed access to those nine views. The labels are numbered in parameter order, and a
 * subclass must follow that order when passing them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding extends ViewDataBinding {

    public StatsBinding(DataBindingComponent _bindingComponent, View _root
        ,android.widget.ImageView statsIcon
        ,android.widget.TextView statsLabelOne
        ,android.widget.TextView statsLabelTwo
        ,android.widget.TextView statsLabelThree
        ,android.widget.TextView statsLabelFour
        ,android.widget.TextView statsLabelFive
        ,android.widget.TextView statsLabelSix
        ,android.widget.TextView statsLabelSeven
        ,android.widget.TextView statsLabelEight

    ) {
        // Zero observable local fields, so ViewDataBinding sets up no field listeners.
        super(_bindingComponent, _root, 0);
        this.statsIcon = statsIcon;
        this.statsLabelOne = statsLabelOne;
        this.statsLabelTwo = statsLabelTwo;
        this.statsLabelThree = statsLabelThree;
        this.statsLabelFour = statsLabelFour;
        this.statsLabelFive = statsLabelFive;
        this.statsLabelSix = statsLabelSix;
        this.statsLabelSeven = statsLabelSeven;
        this.statsLabelEight = statsLabelEight;

    }
    //variables
    public final android.widget.ImageView statsIcon;
    /**
     * Labels one to eight match the constructor's parameters one for one; nothing else writes
     * them.
     */
    public final android.widget.TextView statsLabelOne;
    public final android.widget.TextView statsLabelTwo;
    public final android.widget.TextView statsLabelThree;
    public final android.widget.TextView statsLabelFour;
    public final android.widget.TextView statsLabelFive;
    public final android.widget.TextView statsLabelSix;
    public final android.widget.TextView statsLabelSeven;
    public final android.widget.TextView statsLabelEight;
}
