/*
 * Click handler for AlertTypeFragment that asks the ReminderHelper to show an explain dialog: mode
 * 0 uses dialog code 6 and any other mode uses code 30.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.model.ReminderHelper;

public final class DurationClickListener4 implements View.OnClickListener {
    public final AlertTypeFragment fragment;
    public final ReminderHelper reminderModel;
    public final int mode;

    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Both branches pass a newly created AlertTypeFragment, not the host fragment,
                // together with the host's activity from requireActivity, which throws if the
                // fragment is detached.
                AlertTypeFragment audioPickerFragment = new AlertTypeFragment();
                FragmentActivity hostActivity = this.fragment.requireActivity();
                this.reminderModel.showCancelExplainDialog(6, audioPickerFragment, hostActivity);
                return;
            default:
                AlertTypeFragment iconPickerFragment = new AlertTypeFragment();
                FragmentActivity hostActivity2 = this.fragment.requireActivity();
                this.reminderModel.showCancelExplainDialog(30, iconPickerFragment, hostActivity2);
                return;
        }
    }

    public DurationClickListener4(ReminderHelper reminderModel, AlertTypeFragment fragment, int mode) {
        this.mode = mode;
        this.reminderModel = reminderModel;
        this.fragment = fragment;
    }
}
