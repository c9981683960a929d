/*
 * Abstract binding base that holds a back button and five duration option text views in public
 * final fields. A subclass constructor sets them once, and no observable local fields are
 * registered with the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRingDurationBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final TextView durationOption2;
    public final TextView durationOption5;
    public final TextView durationOption3;
    public final TextView durationOption1;
    public final TextView durationOption4;

    public AbstractRingDurationBinding(DataBindingComponent bindingComponent, View root,
                                       ImageView backIcon_,
                                       TextView sec10Text_,
                                       TextView sec180Text_,
                                       TextView sec30Text_,
                                       TextView sec5Text_,
                                       TextView sec60Text_) {
        super(bindingComponent, root, 0);
        backButton = backIcon_;
        // Parameter order does not follow field numbering: the fourth text argument becomes
        // durationOption1 and the second becomes durationOption5, so callers must follow the
        // parameter list, not the field names.
        durationOption2 = sec10Text_;
        durationOption5 = sec180Text_;
        durationOption3 = sec30Text_;
        durationOption1 = sec5Text_;
        durationOption4 = sec60Text_;
    }


}
