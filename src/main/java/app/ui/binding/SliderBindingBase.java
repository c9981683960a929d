/*
 * Holds final references to an icon, a value text and a SeekBar, with no observed fields.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SliderBindingBase extends ViewDataBinding {

    public final android.widget.ImageView iconImage;
    public final android.widget.TextView valueText;
    public final android.widget.SeekBar volSeekBar1;

    /**
     * The sliderBar argument is stored as volSeekBar1, the one field whose name differs from its
     * parameter.
     */
    public SliderBindingBase(DataBindingComponent bindingComponent, View root, android.widget.ImageView iconImage, android.widget.TextView valueText, android.widget.SeekBar sliderBar) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.volSeekBar1 = sliderBar;
    }
}
