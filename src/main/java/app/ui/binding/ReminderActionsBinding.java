package app.ui.binding;

import android.view.View;

import y0.d_2;
import y0.g_2;

/**
 * Three fixed views, set once at construction. Subclasses must pass them in the order closeIcon,
 * confirmButton, cancelButton.
 */
public abstract class ReminderActionsBinding extends g_2 {

    public ReminderActionsBinding(d_2 _bindingComponent, View _root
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
