/*
 * Forwards a click to the history fragment's shiftTime with the stored Boolean, a step of 5L, and
 * a final argument of 1 for kind 0 or 0 for any other kind.
 */
package app.settings;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final EditHistoryFragment host;
    public final Boolean enabled;

    public ToggleClickListener(EditHistoryFragment fragment, Boolean enabled, int i) {
        this.kind = i;
        this.host = fragment;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = this.kind;
        Boolean copy = this.enabled;
        EditHistoryFragment fragment = this.host;
        switch (i) {
            case 0: {
                fragment.shiftTime(copy, 5L, 1);
                break;
            }
            default: {
                fragment.shiftTime(copy, 5L, 0);
                break;
            }
        }
    }

}
