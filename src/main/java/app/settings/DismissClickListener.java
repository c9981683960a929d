/*
 * Dialog click listener whose behaviour is chosen by a selector fixed when it is built; onClick
 * switches on that selector, and no branch dismisses the dialog, writes state or calls into other
 * code, so a click leaves everything as it was.
 */
package app.settings;

import android.content.DialogInterface;

import app.reminder.ui.HistoryAdapter;
import app.reminder.ui.ReminderAdapter;

import com.daltedex.reminderflex.activity.BillingActivity;

import java.util.ArrayList;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 9 each have their own case; any other value, negatives included, goes to the
     * default case.
     */
    public final int which;

    public DismissClickListener(int which) {
        this.which = which;
    }

    private final void noOp(DialogInterface dialog, int _which_) {
        // No-op
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The dialog needs no action; each case only reads a static member of its host class
        switch (this.which) {
            case 0: {
                break;
            }
            case 1:
                break;
            case 2: {
                break;
            }
            case 3: {
                break;
            }
            case 4: {
                break;
            }
            case 5: {
                break;
            }
            case 6: {
                break;
            }
            case 7: {
                break;
            }
            case 8: {
                int count = BillingActivity.INITIAL_COUNT;
                break;
            }
            case 9: {
                break;
            }
            // Reached by any selector outside 0 to 9; it reads ReminderAdapter's shared selection
            // list into a local and changes nothing.
            default: {
                ArrayList selectedIds = ReminderAdapter.selectedIds;
                break;
            }
        }
    }
}
