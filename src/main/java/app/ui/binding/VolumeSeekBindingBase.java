package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VolumeSeekBindingBase extends ViewDataBinding {

  public final android.widget.ImageView imageView1;
  public final android.widget.TextView thisChanges2;
  public final android.widget.SeekBar volSeekBar2;
  public final android.widget.SeekBar volSeekBar3;

  /**
   * volSeekBar2 and volSeekBar3 share a type, so swapping them compiles but binds the wrong seek
   * bar.
   */
  public VolumeSeekBindingBase(DataBindingComponent bindingComponent,
      View root,
      android.widget.ImageView imageView1,
      android.widget.TextView thisChanges2,
      android.widget.SeekBar volSeekBar2,
      android.widget.SeekBar volSeekBar3
  ) {
    super(bindingComponent, root, 0);
    this.imageView1 = imageView1;
    this.thisChanges2 = thisChanges2;
    this.volSeekBar2 = volSeekBar2;
    this.volSeekBar3 = volSeekBar3;
  }

}
