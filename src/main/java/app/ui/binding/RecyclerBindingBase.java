/*
 * Holds eleven views of a list screen as public final fields, each assigned once from the
 * constructor argument in the same position: five ImageViews, two Buttons, a RecyclerView, a
 * TextView, a save Button and a Spinner. It does no binding work itself and passes 0 tracked
 * fields to ViewDataBinding. A concrete subclass chooses which inflated views fill the slots.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBindingBase extends ViewDataBinding {

  public final android.widget.ImageView imageView1;
  public final android.widget.ImageView imageView2;
  public final android.widget.ImageView imageView3;
  public final android.widget.ImageView imageView4;
  public final android.widget.ImageView imageView5;
  public final android.widget.Button button1;
  public final android.widget.Button button2;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final android.widget.TextView textView;
  public final android.widget.Button saveButton;
  public final android.widget.Spinner spinner;

  /**
   * The parameters are positional, and five share the ImageView type, so swapping two image
   * arguments compiles and silently stores the wrong view. The same holds for the three Button
   * parameters.
   */
  public RecyclerBindingBase(DataBindingComponent bindingComponent,
      View root,
      android.widget.ImageView imageView1,
      android.widget.ImageView imageView2,
      android.widget.ImageView imageView3,
      android.widget.ImageView imageView4,
      android.widget.ImageView imageView5,
      android.widget.Button button1,
      android.widget.Button button2,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView textView,
      android.widget.Button saveButton,
      android.widget.Spinner spinner
  ) {
    // 0 means there are no observable local fields for ViewDataBinding to track.
    super(bindingComponent, root, 0);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.button1 = button1;
    this.button2 = button2;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.saveButton = saveButton;
    this.spinner = spinner;
  }

}
