/*
 * Holds final references to five views of a layout (an icon, a button, a radio group, a label and
 * a spinner) with no bound data. Passing 0 to the superclass means nothing rebinds by itself.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBindingBase2 extends ViewDataBinding {

    public final android.widget.ImageView iconImage;
    public final android.widget.Button actionButton;
    public final android.widget.RadioGroup optionGroup;
    public final android.widget.TextView labelText;
    public final android.widget.Spinner selectorSpinner;

    /**
     * Stores each argument in the field of the same name; the caller must pass the views in this
     * order.
     */
    public SettingsBindingBase2(DataBindingComponent bindingComponent, View root, android.widget.ImageView iconImage, android.widget.Button actionButton, android.widget.RadioGroup optionGroup, android.widget.TextView labelText, android.widget.Spinner selectorSpinner) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.optionGroup = optionGroup;
        this.labelText = labelText;
        this.selectorSpinner = selectorSpinner;
    }
}
