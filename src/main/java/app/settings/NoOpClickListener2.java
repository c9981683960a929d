/*
 * Click listener for which no code starts any action. Codes 0, 1 and 2 return at once. Any other
 * code reads the static ReminderAdapter.selectedIds into a local and then returns.
 */
package app.settings;

import android.view.View;

import java.util.ArrayList;

public final class NoOpClickListener2 implements View.OnClickListener {
    public final int action;

    public NoOpClickListener2(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            default: {
                ArrayList selectedIds = app.reminder.ui.ReminderAdapter.selectedIds;
                return;
            }
        }
    }
}
