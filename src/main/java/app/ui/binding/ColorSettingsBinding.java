/*
 * Holds the back icon, seven color text fields and the set button handed in by a subclass, which
 * supplies the binding logic. Construction only stores the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ColorSettingsBinding extends ViewDataBinding {
    /**
     * When ColorPickerBinding builds this, the view comes from slot 3 (backText), typed as an
     * ImageView.
     */
    public final ImageView backIcon;

    public final EditText color1Text;

    public final EditText color2Text;

    public final EditText color3Text;

    public final EditText color4Text;

    public final EditText color5Text;

    public final EditText color6Text;

    public final EditText color7Text;

    public final Button setButton;

    public ColorSettingsBinding(DataBindingComponent bindingComponent, View root,
            ImageView backIcon, EditText color1Text, EditText color2Text,
            EditText color3Text, EditText color4Text, EditText color5Text,
            EditText color6Text, EditText color7Text, Button setButton) {
        // Zero local fields, so the base class sets up no observable-field listeners for this
        // binding.
        super(bindingComponent, root, 0);
        // Each argument is stored as given, including null.
        this.backIcon = backIcon;
        this.color1Text = color1Text;
        this.color2Text = color2Text;
        this.color3Text = color3Text;
        this.color4Text = color4Text;
        this.color5Text = color5Text;
        this.color6Text = color6Text;
        this.color7Text = color7Text;
        this.setButton = setButton;
    }
}
