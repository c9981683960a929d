package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBinding extends y0.g_2 {
    public final TextView statusText;

    public static final int INITIAL_INDEX = 0;

    /**
     * Stores the one view as given, so a null argument leaves statusText null.
     */
    public SingleTextBinding(y0.d_2 bindingComponent, View root,
            TextView statusText) {
        super(bindingComponent, root, 0);
        this.statusText = statusText;
    }
}
