/*
 * Activity-result callback for a reminder screen returning from a system settings page. Action 0
 * checks the exact-alarm permission and any other action checks the notification permission. If
 * the permission is granted, the activity is recreated so the screen restarts with it; if not, the
 * draft is cleared and the activity finished. The result object is not read, so only the manager's
 * current state counts.
 */
package app.settings;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.os.Build;

/**
 * Handles return result from system permission request.
 */
public final class PermissionResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    public final SetReminderFragment fragment;
    public final int action;

    public PermissionResultCallback(SetReminderFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult result) {

        switch (action) {

            case 0 -> {
                AlarmManager alarmManager = fragment.alarmManager;
                // Below API S (31), or with no AlarmManager, nothing happens, because
                // canScheduleExactAlarms exists only from S.
                if (alarmManager != null
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        fragment.requireActivity().recreate();
                    } else {
                        fragment.clearDraft();
                        fragment.requireActivity().finish();
                    }
                }
            }

            default -> {
                NotificationManager notificationManager = fragment.notificationManager;
                // The check is made only from TIRAMISU (33) and with a NotificationManager
                // present; otherwise the screen is left as it is.
                if (notificationManager != null
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (notificationManager.areNotificationsEnabled()) {
                        fragment.requireActivity().recreate();
                    } else {
                        fragment.clearDraft();
                        fragment.requireActivity().finish();
                    }
                }
            }
        }
    }
}
