/*
 * Handles a dialog button for SetReminderFragment. Code 0 asks the fragment's ReminderHelper to
 * check the overlay permission. Any other code sets the view model's year index to 0.
 */
package app.settings;

import android.content.DialogInterface;

import com.daltedex.reminderflex.activity.SetReminderActivity;
import com.daltedex.reminderflex.model.ReminderHelper;

public final class SetReminderDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SetReminderFragment fragment;

    public SetReminderDialogListener(SetReminderFragment setReminderFragment, int i) {
        this.action = i;
        this.fragment = setReminderFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                ReminderHelper reminderHelper = this.fragment.overlayPermissionHelper;
                // requireActivity throws if the fragment is no longer attached, so this branch
                // needs the host activity to still be present when the button is pressed.
                androidx.fragment.app.FragmentActivity requireActivity = this.fragment.requireActivity();
                reminderHelper.checkOverlayPermission(requireActivity, new SetReminderActivity());
                return;
            default:
                this.fragment.getViewModel().setYearIndex(0);
                return;
        }
    }
}
