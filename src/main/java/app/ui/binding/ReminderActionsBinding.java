/*
 * Abstract binding that gives typed access to three views, a close icon plus confirm and cancel
 * buttons, which a subclass passes in. It registers zero observable fields with ViewDataBinding,
 * so no rebinding is driven by data changes.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ReminderActionsBinding extends ViewDataBinding {

    public ReminderActionsBinding(DataBindingComponent _bindingComponent, View _root
        ,android.widget.ImageView closeIcon
        ,android.widget.Button confirmButton
        ,android.widget.Button cancelButton

    ) {
        super(_bindingComponent, _root, 0);
        this.closeIcon = closeIcon;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;

    }
    //variables
    public final android.widget.ImageView closeIcon;
    public final android.widget.Button confirmButton;
    public final android.widget.Button cancelButton;
}
