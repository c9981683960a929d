package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the back icon and the five sec texts. All fields are final and stored as passed. Parameter
 * order matters because every parameter after the first is a TextView.
 */
public abstract class AbstractRingDurationBinding extends ViewDataBinding {

    public final ImageView backIcon;
    public final TextView sec10Text;
    public final TextView sec180Text;
    public final TextView sec30Text;
    public final TextView sec5Text;
    public final TextView sec60Text;

    public AbstractRingDurationBinding(DataBindingComponent bindingComponent, View root,
                                       ImageView backIcon_,
                                       TextView sec10Text_,
                                       TextView sec180Text_,
                                       TextView sec30Text_,
                                       TextView sec5Text_,
                                       TextView sec60Text_) {
        super(bindingComponent, root, 0);
        backIcon = backIcon_;
        sec10Text = sec10Text_;
        sec180Text = sec180Text_;
        sec30Text = sec30Text_;
        sec5Text = sec5Text_;
        sec60Text = sec60Text_;
    }


}
