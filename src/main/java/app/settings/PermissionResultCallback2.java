/*
 * Handles an activity result for SetHolidayFragment by checking the current system state rather
 * than reading the result. Mode 0 checks whether exact alarms can be scheduled, and any other mode
 * checks whether notifications are enabled. If the check passes, the activity is recreated; if it
 * fails, draft preferences are cleared and the activity is finished.
 */
package app.settings;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.os.Build;

public final class PermissionResultCallback2 implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final int mode;
    public final SetHolidayFragment fragment;

    public PermissionResultCallback2(SetHolidayFragment setHolidayFragment, int i) {
        this.mode = i;
        this.fragment = setHolidayFragment;
    }

    @Override 
    public final void onActivityResult(androidx.activity.result.ActivityResult obj) {
        switch (this.mode) {
            case 0:
                AlarmManager alarmManager = this.fragment.alarmManager;
                // Does nothing when the fragment holds no AlarmManager or the device is below API
                // 31, where canScheduleExactAlarms is unavailable.
                if (alarmManager != null && Build.VERSION.SDK_INT >= 31) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        this.fragment.requireActivity().recreate();
                        return;
                    } else {
                        this.fragment.clearDraftPreferences();
                        this.fragment.requireActivity().finish();
                        return;
                    }
                }
                return;
            default:
                SetHolidayFragment setHolidayFragment = this.fragment;
                NotificationManager notificationManager2 = setHolidayFragment.notificationManager;
                // Same pattern, gated on API 33 instead; with no NotificationManager or on an
                // older version, nothing happens.
                if (notificationManager2 != null && Build.VERSION.SDK_INT >= 33) {
                    if (notificationManager2.areNotificationsEnabled()) {
                        setHolidayFragment.requireActivity().recreate();
                        return;
                    } else {
                        setHolidayFragment.clearDraftPreferences();
                        setHolidayFragment.requireActivity().finish();
                        return;
                    }
                }
                return;
        }
    }
}
