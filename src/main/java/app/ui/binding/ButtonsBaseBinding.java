/*
 * Holds final references to five buttons plus a title and a subtitle text, and can inflate the
 * lockscreen activity layout into such a binding. The constructor stores whatever a subclass
 * passes in. inflate hands the work to ViewDataBinding with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltedex.reminderflex.R;

public abstract class ButtonsBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final Button firstButton, secondButton, thirdButton, fourthButton, fifthButton;
    public final TextView titleText, subtitleText;
    /**
     * Buttons and texts alternate in this parameter list, so positional arguments must follow it
     * exactly: titleText comes between the third and fourth buttons, and subtitleText between the
     * fourth and fifth.
     */
    public ButtonsBaseBinding(DataBindingComponent bindingComponent, View root,
                              Button firstButton, Button secondButton,
                              Button thirdButton, TextView titleText,
                              Button fourthButton, TextView subtitleText,
                              Button fifthButton) {
        super(bindingComponent, root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.fourthButton = fourthButton;
        this.subtitleText = subtitleText;
        this.fifthButton = fifthButton;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned
     * binding's root view itself, for example with setContentView(binding.getRoot()).
     */
    public static ButtonsBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ButtonsBaseBinding>inflateInternal(inflater, R.layout.activity_lockscreen, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
