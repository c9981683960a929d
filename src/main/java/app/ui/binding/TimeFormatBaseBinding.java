/*
 * Holds five final view references for a time format screen, passed by position from a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TimeFormatBaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView promoBanner;
    public final ImageView promoButton;
    public final TextView secondOption;
    public final TextView firstOption;
    /**
     * Parameters have neutral names and are renamed when assigned. firstIcon becomes backButton,
     * firstLabel becomes promoBanner, secondIcon becomes promoButton, secondLabel becomes
     * secondOption, and thirdLabel becomes firstOption. So the last label fills firstOption.
     */
    public TimeFormatBaseBinding(DataBindingComponent bindingComponent, View root,
                                 ImageView firstIcon, TextView firstLabel,
                                 ImageView secondIcon, TextView secondLabel,
                                 TextView thirdLabel) {
        super(bindingComponent, root, 0);
        this.backButton = firstIcon;
        this.promoBanner = firstLabel;
        this.promoButton = secondIcon;
        this.secondOption = secondLabel;
        this.firstOption = thirdLabel;
    }
}
