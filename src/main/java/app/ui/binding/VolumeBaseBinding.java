package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Holds an icon and a seek bar. Subclasses pick both out of their own bindings arrays.
 */
public abstract class VolumeBaseBinding extends y0.g_2 {
    public final ImageView icon;
    public final SeekBar seekBar;
    public VolumeBaseBinding(y0.d_2 bindingComponent, View root, ImageView icon, SeekBar seekBar) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.seekBar = seekBar;
    }
}
