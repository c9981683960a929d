/*
 * Abstract binding that holds a back icon, a switch and two buttons, stored as given by a
 * subclass's constructor call. Binding passes are left to that subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchButtonsBinding extends ViewDataBinding {
    public final ImageView backIcon;

    public final Button secondaryButton;

    public final Switch toggleSwitch;

    public final Button primaryButton;

    /**
     * Parameters come in the order back icon, switch, primary button, secondary button, which
     * differs from the field declaration order. Callers must follow the parameter order.
     */
    public SwitchButtonsBinding(DataBindingComponent bindingComponent, View root,
            ImageView backIcon, Switch toggleSwitch, Button primaryButton,
            Button secondaryButton) {
        super(bindingComponent, root, 0);
        this.backIcon = backIcon;
        this.toggleSwitch = toggleSwitch;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
