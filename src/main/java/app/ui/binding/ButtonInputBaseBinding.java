/*
 * Keeps one Button and one EditText from a layout as final fields that a subclass sets once,
 * through the single constructor, by passing both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class ButtonInputBaseBinding extends ViewDataBinding {

    public final static int DEFAULT_VALUE = 0;

    public final Button actionButton;

    public final EditText valueInput;

    public ButtonInputBaseBinding(DataBindingComponent bindingComponent, View view, Button actionButton, EditText valueInput) {
        // The 0 is the number of observable fields this binding asks ViewDataBinding to track.
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.valueInput = valueInput;
    }
}
