/*
 * Abstract binding that keeps a single status text view, stored once by the constructor; binding
 * passes are left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final TextView statusText;

    public static final int INITIAL_INDEX = 0;

    public SingleTextBinding(DataBindingComponent bindingComponent, View root,
            TextView statusText) {
        // Zero local fields, so no observable fields are watched.
        super(bindingComponent, root, 0);
        this.statusText = statusText;
    }
}
