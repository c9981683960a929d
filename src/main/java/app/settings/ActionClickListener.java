/*
 * Passes each click to the history fragment's shiftDate with the value fixed at construction and a
 * second argument that is always 1.
 */
package app.settings;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final EditHistoryFragment host;
    public final int value;

    public ActionClickListener(EditHistoryFragment fragment, int value) {
        this.host = fragment;
        this.value = value;
    }

    @Override
    public final void onClick(android.view.View view) {
        final EditHistoryFragment fragment = this.host;
        fragment.shiftDate(this.value, 1);
    }

}
