/*
 * Maps each of several click targets on the set-reminder screen to one applySelection call. The
 * call passes two fixed numbers chosen by the variant plus the state given at construction.
 */
package app.settings;

import android.view.View;

public final class ToggleClickListener4 implements View.OnClickListener {
    public final int variant;
    public final SetReminderFragment fragment;
    /**
     * Fixed when the listener is built and passed unchanged on every click.
     */
    public final boolean state;

    public ToggleClickListener4(SetReminderFragment fragment, boolean state, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        SetReminderFragment fragment = this.fragment;
        boolean state = this.state;
        // Variants 0 to 6 pass 0 as the second argument, and variants 7 onward pass 1. Some
        // variants repeat a pair: 0 and 4 both pass (1, 0), and 1 and 5 both pass (3, 0), so those
        // listeners act the same.
        switch (this.variant) {
            case 0:
                fragment.applySelection(1, 0, state);
                return;
            case 1:
                fragment.applySelection(3, 0, state);
                return;
            case 2:
                fragment.applySelection(4, 0, state);
                return;
            case 3:
                fragment.applySelection(6, 0, state);
                return;
            case 4:
                fragment.applySelection(1, 0, state);
                return;
            case 5:
                fragment.applySelection(3, 0, state);
                return;
            case 6:
                fragment.applySelection(5, 0, state);
                return;
            case 7:
                fragment.applySelection(1, 1, state);
                return;
            case 8:
                fragment.applySelection(3, 1, state);
                return;
            case 9:
                fragment.applySelection(7, 1, state);
                return;
            case 10:
                fragment.applySelection(2, 1, state);
                return;
            case 11:
                fragment.applySelection(4, 1, state);
                return;
            // Variant 11 passes (4, 1); variant 12 and any higher or negative value fall through
            // to (6, 1).
            default:
                fragment.applySelection(6, 1, state);
                return;
        }
    }
}
