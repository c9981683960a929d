/*
 * Click handler on the one-tap snooze settings screen. It calls ReminderHelper.showPremiumDialog
 * with the fragment's activity and argument 1. Kind 0 and any other kind take this same path.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.model.ReminderHelper;

import kotlin.reflect.KProperty;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingOnetapSnoozeFragment fragment;

    public PermissionClickListener(ReminderHelper reminderHelper, SettingOnetapSnoozeFragment settingOnetapSnoozeFragment, int i) {
        this.kind = i;
        this.fragment = settingOnetapSnoozeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingOnetapSnoozeFragment settingOnetapSnoozeFragment = this.fragment;
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // a click must arrive while the screen is attached.
                FragmentActivity requireActivity = settingOnetapSnoozeFragment.requireActivity();
                ReminderHelper.showPremiumDialog(requireActivity, 1);
                return;
            default:
                SettingOnetapSnoozeFragment settingOnetapSnoozeFragment2 = this.fragment;
                FragmentActivity requireActivity2 = settingOnetapSnoozeFragment2.requireActivity();
                ReminderHelper.showPremiumDialog(requireActivity2, 1);
                return;
        }
    }
}
