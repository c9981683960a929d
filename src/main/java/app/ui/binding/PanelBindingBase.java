/*
 * Holds final references to the sixteen child views of a panel layout, with no bound data. The
 * constructor takes generically named views and stores each under a descriptive field, so argument
 * order alone decides which view each field holds. Passing 0 to the superclass means no observable
 * fields are tracked and nothing here rebinds by itself.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBindingBase extends ViewDataBinding {

    public final android.widget.ImageView helpImage;
    public final androidx.constraintlayout.widget.ConstraintLayout firstLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout secondLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout thirdLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout fourthLayout;
    public final android.widget.TextView brandHelpText;
    public final android.widget.FrameLayout instructionsLayoutV35;
    public final android.widget.FrameLayout instructionsLayout;
    public final android.widget.ImageView warningImage;
    public final android.widget.TextView warningText;
    public final android.widget.Button helpButton;
    public final android.widget.Button brandButton;
    public final android.widget.FrameLayout samsungInstructionsLayoutV35;
    public final android.widget.FrameLayout samsungInstructionsLayout;
    public final View dividerView;
    public final android.widget.TextView warningHintText;

    /**
     * Mapping is by position: firstImage becomes helpImage, secondImage warningImage, firstText
     * brandHelpText, secondText warningText, thirdText warningHintText, firstButton helpButton,
     * secondButton brandButton, and the four frames fill the four FrameLayout fields in
     * declaration order. Arguments of the same type can swap places without a compile error, and
     * the result would only be views stored in the wrong fields.
     */
    public PanelBindingBase(DataBindingComponent bindingComponent, View root, android.widget.ImageView firstImage, androidx.constraintlayout.widget.ConstraintLayout firstLayout, androidx.constraintlayout.widget.ConstraintLayout secondLayout, androidx.constraintlayout.widget.ConstraintLayout thirdLayout, androidx.constraintlayout.widget.ConstraintLayout fourthLayout, android.widget.TextView firstText, android.widget.FrameLayout firstFrame, android.widget.FrameLayout secondFrame, android.widget.ImageView secondImage, android.widget.TextView secondText, android.widget.Button firstButton, android.widget.Button secondButton, android.widget.FrameLayout thirdFrame, android.widget.FrameLayout fourthFrame, View dividerView, android.widget.TextView thirdText) {
        super(bindingComponent, root, 0);
        this.helpImage = firstImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.brandHelpText = firstText;
        this.instructionsLayoutV35 = firstFrame;
        this.instructionsLayout = secondFrame;
        this.warningImage = secondImage;
        this.warningText = secondText;
        this.helpButton = firstButton;
        this.brandButton = secondButton;
        this.samsungInstructionsLayoutV35 = thirdFrame;
        this.samsungInstructionsLayout = fourthFrame;
        this.dividerView = dividerView;
        this.warningHintText = thirdText;
    }
}
