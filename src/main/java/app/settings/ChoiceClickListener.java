/*
 * Forwards a click to the owning EditHistoryFragment's shiftTime with the stored flag and a step
 * of 1L; the action code fixed at construction picks the last argument, 1 for action 0 and 0 for
 * every other action.
 */
package app.settings;

import android.view.View;

import kotlin.reflect.KProperty;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int action;
    public final Boolean flag;
    public final EditHistoryFragment owner;

    public ChoiceClickListener(EditHistoryFragment owner, Boolean flag, int action) {
        this.action = action;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Boolean flag = this.flag;
        EditHistoryFragment editHistoryFragment = this.owner;
        // Any action other than 0, negative values included, takes the default branch.
        switch (action) {
            case 0: {
                editHistoryFragment.shiftTime(flag, 1L, 1);
                return;
            }
            default: {
                editHistoryFragment.shiftTime(flag, 1L, 0);
                return;
            }
        }
    }
}
