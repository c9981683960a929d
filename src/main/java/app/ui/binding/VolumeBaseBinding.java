/*
 * Holds two final view references, a close icon and a seek bar, set once from what a subclass
 * passes. The 0 given to ViewDataBinding means no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VolumeBaseBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final SeekBar volSeekBar1;
    public VolumeBaseBinding(DataBindingComponent bindingComponent, View root, ImageView icon, SeekBar seekBar) {
        super(bindingComponent, root, 0);
        this.closeButton = icon;
        this.volSeekBar1 = seekBar;
    }
}
