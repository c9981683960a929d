package app.ui.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a panel layout: four constraint sections, four frames, two images, two
 * buttons, three texts and a divider. It has no bound model.
 */
public abstract class PanelBindingBase extends ViewDataBinding {

    public final android.widget.ImageView firstImage;
    public final androidx.constraintlayout.widget.ConstraintLayout firstLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout secondLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout thirdLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout fourthLayout;
    public final android.widget.TextView firstText;
    public final android.widget.FrameLayout firstFrame;
    public final android.widget.FrameLayout secondFrame;
    public final android.widget.ImageView secondImage;
    public final android.widget.TextView secondText;
    public final android.widget.Button firstButton;
    public final android.widget.Button secondButton;
    public final android.widget.FrameLayout thirdFrame;
    public final android.widget.FrameLayout fourthFrame;
    public final View dividerView;
    public final android.widget.TextView thirdText;

    /**
     * Views are taken by position, so a subclass must pass them in this exact order or they land
     * in the wrong fields. It passes 0 to the superclass, unlike the 5 in ReminderEditBindingBase,
     * because no model field is declared here.
     */
    public PanelBindingBase(DataBindingComponent bindingComponent, View root, android.widget.ImageView firstImage, androidx.constraintlayout.widget.ConstraintLayout firstLayout, androidx.constraintlayout.widget.ConstraintLayout secondLayout, androidx.constraintlayout.widget.ConstraintLayout thirdLayout, androidx.constraintlayout.widget.ConstraintLayout fourthLayout, android.widget.TextView firstText, android.widget.FrameLayout firstFrame, android.widget.FrameLayout secondFrame, android.widget.ImageView secondImage, android.widget.TextView secondText, android.widget.Button firstButton, android.widget.Button secondButton, android.widget.FrameLayout thirdFrame, android.widget.FrameLayout fourthFrame, View dividerView, android.widget.TextView thirdText) {
        super(bindingComponent, root, 0);
        this.firstImage = firstImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.firstText = firstText;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.secondImage = secondImage;
        this.secondText = secondText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.dividerView = dividerView;
        this.thirdText = thirdText;
    }
}
