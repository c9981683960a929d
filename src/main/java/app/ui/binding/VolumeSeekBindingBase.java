/*
 * Holds an ImageView, a TextView and two SeekBars as public final fields, each set once from the
 * constructor arguments. It tells ViewDataBinding that it tracks no fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VolumeSeekBindingBase extends ViewDataBinding {

  public final android.widget.ImageView iconImage;
  public final android.widget.TextView valueText;
  public final android.widget.SeekBar volumeSeekBar;
  public final android.widget.SeekBar ringSeekBar;

  /**
   * Assignment is by position: imageView1 becomes iconImage, thisChanges2 valueText, volSeekBar2
   * volumeSeekBar and volSeekBar3 ringSeekBar. The two SeekBar parameters share a type, so
   * swapping them still compiles.
   */
  public VolumeSeekBindingBase(DataBindingComponent bindingComponent,
      View root,
      android.widget.ImageView imageView1,
      android.widget.TextView thisChanges2,
      android.widget.SeekBar volSeekBar2,
      android.widget.SeekBar volSeekBar3
  ) {
    super(bindingComponent, root, 0);
    this.iconImage = imageView1;
    this.valueText = thisChanges2;
    this.volumeSeekBar = volSeekBar2;
    this.ringSeekBar = volSeekBar3;
  }

}
