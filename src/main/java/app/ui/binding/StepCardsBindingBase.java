package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds eight views. The fields are final and assigned once, and no argument is checked for null.
 */
public abstract class StepCardsBindingBase extends ViewDataBinding {

  public final android.widget.ImageView firstImage;
  public final android.widget.TextView titleText;
  public final android.widget.TextView explainText;
  public final android.widget.TextView infoText;
  public final android.widget.TextView secondExpText;
  public final android.widget.TextView secondaryText;
  public final android.widget.TextView buttonText;
  public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

  /**
   * Six TextView parameters sit in a row. A swapped argument still compiles but binds the wrong
   * view, so callers must follow this order exactly.
   */
  public StepCardsBindingBase(DataBindingComponent bindingComponent,
      View root,
      android.widget.ImageView firstImage,
      android.widget.TextView titleText,
      android.widget.TextView explainText,
      android.widget.TextView infoText,
      android.widget.TextView secondExpText,
      android.widget.TextView secondaryText,
      android.widget.TextView buttonText,
      androidx.constraintlayout.widget.ConstraintLayout containerLayout
  ) {
    super(bindingComponent, root, 0);
    this.firstImage = firstImage;
    this.titleText = titleText;
    this.explainText = explainText;
    this.infoText = infoText;
    this.secondExpText = secondExpText;
    this.secondaryText = secondaryText;
    this.buttonText = buttonText;
    this.containerLayout = containerLayout;
  }

}
