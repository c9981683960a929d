/*
 * Abstract binding base for a settings layout that stores a back image, a help text view and a
 * language RadioGroup in public final fields. The subclass sets them once, and no observable local
 * fields are registered.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTtsSettingsBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final TextView helpButton;
    public final RadioGroup languageGroup;

    public AbstractTtsSettingsBinding(DataBindingComponent bindingComponent, View root,
                                      ImageView backIcon_,
                                      TextView noLangText_,
                                      RadioGroup ttsRadioGroup_) {
        super(bindingComponent, root, 0);
        backButton = backIcon_;
        // The text view passed as noLangText_ is exposed as helpButton.
        helpButton = noLangText_;
        languageGroup = ttsRadioGroup_;
    }


}
