/*
 * Holds eight views, an ImageView, six TextViews and a ConstraintLayout, as public final fields
 * set once from constructor arguments. It passes 0 tracked fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class StepCardsBindingBase extends ViewDataBinding {

  public final android.widget.ImageView backButton;
  public final android.widget.TextView alertTypeText;
  public final android.widget.TextView secondAlertTypeButton;
  public final android.widget.TextView firstAlertTypeButton;
  public final android.widget.TextView thirdAlertTypeButton;
  public final android.widget.TextView fourthAlertTypeButton;
  public final android.widget.TextView fifthAlertTypeButton;
  public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

  /**
   * Fields take their arguments by position, not by matching names. firstImage goes to backButton
   * and titleText to alertTypeText. The third TextView (explainText) goes to
   * secondAlertTypeButton, while the fourth (infoText) goes to firstAlertTypeButton. A subclass
   * must order its arguments by these slots.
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
    // 0: no observable local fields are tracked.
    super(bindingComponent, root, 0);
    this.backButton = firstImage;
    this.alertTypeText = titleText;
    this.secondAlertTypeButton = explainText;
    this.firstAlertTypeButton = infoText;
    this.thirdAlertTypeButton = secondExpText;
    this.fourthAlertTypeButton = secondaryText;
    this.fifthAlertTypeButton = buttonText;
    this.containerLayout = containerLayout;
  }

}
