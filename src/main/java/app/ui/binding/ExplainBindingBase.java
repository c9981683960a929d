/*
 * Holds seven views of an explain layout as public final fields, each set once from the
 * constructor argument in the same position. The subclass decides which mapped view fills each
 * slot.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ExplainBindingBase extends ViewDataBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
  public final android.widget.TextView titleText;
  public final android.widget.Button primaryButton;
  public final android.widget.Button secondaryButton;
  public final android.view.View dividerLine;
  public final android.widget.TextView subtitleText;

  public ExplainBindingBase(DataBindingComponent bindingComponent,
      View root,
      androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      androidx.constraintlayout.widget.ConstraintLayout footerLayout,
      android.widget.TextView titleText,
      android.widget.Button primaryButton,
      android.widget.Button secondaryButton,
      android.view.View dividerLine,
      android.widget.TextView subtitleText
  ) {
    // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
    super(bindingComponent, root, 0);
    // Each field takes the argument in the same position. A null argument, for example from an id
    // missing in the layout, is stored as null.
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.dividerLine = dividerLine;
    this.subtitleText = subtitleText;
  }

}
