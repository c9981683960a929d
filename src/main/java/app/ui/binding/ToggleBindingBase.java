/*
 * Holds a layout's views as public final fields: text views, dividers, container layouts, a check
 * box and icons, each assigned once from constructor arguments. Every field receives the argument
 * in the matching position, whatever the parameter and field names say. ViewDataBinding is told
 * there are no tracked fields. DEFAULT_FLAGS is a static constant fixed at 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBindingBase extends ViewDataBinding {

  public static final int DEFAULT_FLAGS;
  public final android.widget.TextView cloneButton;
  public final android.widget.ImageView deleteButton;
  public final android.view.View sameDayGap;
  public final android.view.View dividerView2;
  public final android.view.View dividerView3;
  public final android.view.View dividerView4;
  public final android.widget.TextView editButton;
  public final android.widget.TextView historyId;
  public final android.widget.TextView doneTimeText;
  public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
  public final androidx.constraintlayout.widget.ConstraintLayout mainCellWrapper;
  public final android.widget.TextView noteText;
  public final android.widget.TextView notePreview;
  public final android.widget.TextView originDateText;
  public final androidx.constraintlayout.widget.ConstraintLayout footerSpace;
  public final android.widget.TextView footerButton;
  public final android.widget.CheckBox selectCheckBox;
  public final android.widget.ImageView shareButton;
  public final androidx.constraintlayout.widget.ConstraintLayout volumeControlContainer;
  public final android.widget.TextView titleText;
  public final androidx.constraintlayout.widget.ConstraintLayout dateHeader;
  public final android.widget.TextView dateHeaderText;
  public final android.widget.TextView doneDateText;

  public final android.widget.ImageView hiddenNoteIcon;

  static {
    // As a static final value, DEFAULT_FLAGS keeps this 0 for the class's lifetime.
    DEFAULT_FLAGS = 0;
  }

  /**
   * Eleven TextView, four View, four ConstraintLayout and three ImageView parameters are all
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
      android.widget.TextView volumeDescription,
      android.widget.ImageView hiddenNoteIcon) {
    // 0: ViewDataBinding tracks no observable fields for this binding.
    super(bindingComponent, root, 0);
    // Assignment is purely positional, so parameter and field names often differ. The titleText
    // argument lands in cloneButton, while the titleText field gets volumeLabel, the twentieth
    // view argument. At runtime only the argument order counts.
    this.cloneButton = titleText;
    this.deleteButton = iconImage;
    // The first View parameter feeds sameDayGap; the other three keep their dividerView names.
    this.sameDayGap = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.dividerView4 = dividerView4;
    this.editButton = consentTitle;
    this.historyId = consentSubtitle1;
    this.doneTimeText = consentSubtitle2;
    this.itemLayout = downloadContainer;
    this.mainCellWrapper = mainCellWrapper;
    this.noteText = downloadLabel;
    this.notePreview = downloadSizeText;
    this.originDateText = downloadAction;
    this.footerSpace = downloadProgressContainer;
    this.footerButton = downloadProgressLabel;
    // selectCheckBox is the only slot typed CheckBox, so only a CheckBox or a subclass of it fits
    // here.
    this.selectCheckBox = consentCheckBox;
    this.shareButton = volumeIcon;
    this.volumeControlContainer = volumeControlContainer;
    this.titleText = volumeLabel;
    this.dateHeader = volumeSettingsContainer;
    this.dateHeaderText = volumeActionButton;
    this.doneDateText = volumeDescription;
    this.hiddenNoteIcon = hiddenNoteIcon;
  }

}
