package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TimeFormatBaseBinding extends ViewDataBinding {
    public final ImageView firstIcon;
    public final TextView firstLabel;
    public final ImageView secondIcon;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    /**
     * Takes two icons and three labels in this exact order. Subclasses must pass them this way
     * even when the layout order differs. TimeFormatBinding, for one, passes slots 3, 6, 7, 5, 4.
     */
    public TimeFormatBaseBinding(DataBindingComponent bindingComponent, View root,
                                 ImageView firstIcon, TextView firstLabel,
                                 ImageView secondIcon, TextView secondLabel,
                                 TextView thirdLabel) {
        super(bindingComponent, root, 0);
        this.firstIcon = firstIcon;
        this.firstLabel = firstLabel;
        this.secondIcon = secondIcon;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
