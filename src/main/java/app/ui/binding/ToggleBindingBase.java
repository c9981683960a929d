package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds 22 views. Every field is public and final, assigned exactly once in the constructor, and
 * no argument is checked for null.
 */
public abstract class ToggleBindingBase extends ViewDataBinding {

  public static final int DEFAULT_FLAGS;
  public final android.widget.TextView titleText;
  public final android.widget.ImageView iconImage;
  public final android.view.View dividerView1;
  public final android.view.View dividerView2;
  public final android.view.View dividerView3;
  public final android.view.View dividerView4;
  public final android.widget.TextView consentTitle;
  public final android.widget.TextView consentSubtitle1;
  public final android.widget.TextView consentSubtitle2;
  public final androidx.constraintlayout.widget.ConstraintLayout downloadContainer;
  public final androidx.constraintlayout.widget.ConstraintLayout mainCellWrapper;
  public final android.widget.TextView downloadLabel;
  public final android.widget.TextView downloadSizeText;
  public final android.widget.TextView downloadAction;
  public final androidx.constraintlayout.widget.ConstraintLayout downloadProgressContainer;
  public final android.widget.TextView downloadProgressLabel;
  public final android.widget.CheckBox consentCheckBox;
  public final android.widget.ImageView volumeIcon;
  public final androidx.constraintlayout.widget.ConstraintLayout volumeControlContainer;
  public final android.widget.TextView volumeLabel;
  public final androidx.constraintlayout.widget.ConstraintLayout volumeSettingsContainer;
  public final android.widget.TextView volumeActionButton;
  public final android.widget.TextView volumeDescription;

  static {
    DEFAULT_FLAGS = 0;
  }

  /**
   * Eleven TextView, four View, four ConstraintLayout and two ImageView parameters are all
   * positional. Every argument is a View, so any of them fits a dividerView slot. The CheckBox is
   * itself a TextView, so it fits any TextView slot. A misordered call therefore compiles and
   * silently binds the wrong views; only the subclass's argument order keeps them right.
   */
  public ToggleBindingBase(DataBindingComponent bindingComponent,
      View root,
      android.widget.TextView titleText,
      android.widget.ImageView iconImage,
      android.view.View dividerView1,
      android.view.View dividerView2,
      android.view.View dividerView3,
      android.view.View dividerView4,
      android.widget.TextView consentTitle,
      android.widget.TextView consentSubtitle1,
      android.widget.TextView consentSubtitle2,
      androidx.constraintlayout.widget.ConstraintLayout downloadContainer,
      androidx.constraintlayout.widget.ConstraintLayout mainCellWrapper,
      android.widget.TextView downloadLabel,
      android.widget.TextView downloadSizeText,
      android.widget.TextView downloadAction,
      androidx.constraintlayout.widget.ConstraintLayout downloadProgressContainer,
      android.widget.TextView downloadProgressLabel,
      android.widget.CheckBox consentCheckBox,
      android.widget.ImageView volumeIcon,
      androidx.constraintlayout.widget.ConstraintLayout volumeControlContainer,
      android.widget.TextView volumeLabel,
      androidx.constraintlayout.widget.ConstraintLayout volumeSettingsContainer,
      android.widget.TextView volumeActionButton,
      android.widget.TextView volumeDescription
  ) {
    super(bindingComponent, root, 0);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.dividerView4 = dividerView4;
    this.consentTitle = consentTitle;
    this.consentSubtitle1 = consentSubtitle1;
    this.consentSubtitle2 = consentSubtitle2;
    this.downloadContainer = downloadContainer;
    this.mainCellWrapper = mainCellWrapper;
    this.downloadLabel = downloadLabel;
    this.downloadSizeText = downloadSizeText;
    this.downloadAction = downloadAction;
    this.downloadProgressContainer = downloadProgressContainer;
    this.downloadProgressLabel = downloadProgressLabel;
    this.consentCheckBox = consentCheckBox;
    this.volumeIcon = volumeIcon;
    this.volumeControlContainer = volumeControlContainer;
    this.volumeLabel = volumeLabel;
    this.volumeSettingsContainer = volumeSettingsContainer;
    this.volumeActionButton = volumeActionButton;
    this.volumeDescription = volumeDescription;
  }

}
