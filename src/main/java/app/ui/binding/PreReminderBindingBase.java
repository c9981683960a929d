/*
 * Gives the pre-alarm screen's code direct, typed access to its views. A concrete subclass looks
 * the views up and passes them to the single constructor, which stores each one in a public final
 * field. The seven rows match the seven check marks by suffix, and the back button stands alone.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the pre-alarm screen as final public fields, each set once in the
 * constructor: one row and one check mark per advance time.
 */
public abstract class PreReminderBindingBase extends ViewDataBinding {

    /**
     * Arguments are taken by position. The seven rows share one type, as do the seven check marks,
     * so passing two of them in swapped order still compiles but binds the wrong view. Keep the
     * order 10, 15, 60, 120, 30, 5, no delay in both groups. Nothing is checked for null: a null
     * argument is stored as is and only fails when a caller touches that field.
     */
    public PreReminderBindingBase(DataBindingComponent bindingComponent, View root
        , ImageView backButton
        , TextView row10Min
        , TextView row15Min
        , TextView row60Min
        , TextView row120Min
        , TextView row30Min
        , TextView row5Min
        , TextView rowNoDelay
        , ImageView check10Min
        , ImageView check15Min
        , ImageView check60Min
        , ImageView check120Min
        , ImageView check30Min
        , ImageView check5Min
        , ImageView checkNoDelay
    ) {
        // The 0 is the number of observable local fields ViewDataBinding tracks, so this binding
        // watches no data variables.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.row10Min = row10Min;
        this.row15Min = row15Min;
        this.row60Min = row60Min;
        this.row120Min = row120Min;
        this.row30Min = row30Min;
        this.row5Min = row5Min;
        this.rowNoDelay = rowNoDelay;
        this.check10Min = check10Min;
        this.check15Min = check15Min;
        this.check60Min = check60Min;
        this.check120Min = check120Min;
        this.check30Min = check30Min;
        this.check5Min = check5Min;
        this.checkNoDelay = checkNoDelay;
    }

    public final ImageView backButton;
    public final TextView row10Min;
    public final TextView row15Min;
    public final TextView row60Min;
    public final TextView row120Min;
    public final TextView row30Min;
    public final TextView row5Min;
    public final TextView rowNoDelay;
    public final ImageView check10Min;
    public final ImageView check15Min;
    public final ImageView check60Min;
    public final ImageView check120Min;
    public final ImageView check30Min;
    public final ImageView check5Min;
    public final ImageView checkNoDelay;
}
