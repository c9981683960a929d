/*
 * Confirms a dialog whose positive action depends on the mode. Each mode expects a different type
 * in owner and casts it, so pairing a mode with the wrong owner throws ClassCastException at click
 * time.
 */
package app.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.reminder.ui.ReminderAdapter;
import app.ui.binding.ReminderEditBinding3;
import com.daltedex.reminderflex.SettingsMainFragment;

import java.util.Objects;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object owner;

    public DialogConfirmListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface d, int w) {
        switch (mode) {
            case 0: {
                SetHolidayFragment f = (SetHolidayFragment) owner;
                // Posting to the scroll area defers the scroll until the view's current layout
                // pass has finished.
                f.getBinding().scrollArea.post(new ScrollRunnable(f, 0));
                return;
            }
            case 1: {
                SettingBackupFragment f = (SettingBackupFragment) owner;
                // The result comes back to the fragment under its permissionRequestCode, so the
                // fragment must handle that code in its permission callback.
                f.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"}, f.permissionRequestCode);
                return;
            }
            case 2: {
                ReminderEditBinding3 binding = ((SettingContactFragment) owner).binding;
                // This throws if the binding has already been cleared, for example after the view
                // is destroyed.
                Objects.requireNonNull(binding);
                binding.checkBox.toggle();
                return;
            }
            case 3: {
                Activity activity = ((SettingDeleteAllFragment) owner).getActivity();
                if (activity != null) {
                    // finishAffinity closes every activity in this task below and including this
                    // one, which ends the app's visible screens.
                    activity.finishAffinity();
                    return;
                }
                return;
            }
            case 4:
                ((OtherPresetsFragment) owner).getBinding().micSwitch.setChecked(false);
                return;
            case 5: {
                SettingsMainFragment f2 = (SettingsMainFragment) owner;
                d.dismiss();
                // BLUETOOTH_CONNECT is a runtime permission only from API 31, so older devices
                // skip the request entirely.
                if (Build.VERSION.SDK_INT >= 31) {
                    // A result other than 0 (PERMISSION_GRANTED) means the permission is missing,
                    // and only then is the launcher started.
                    if (ContextCompat.checkSelfPermission(f2.requireActivity(), "android.permission.BLUETOOTH_CONNECT") != 0)
                        f2.permissionLauncher.launch("android.permission.BLUETOOTH_CONNECT");
                    return;
                }
                return;
            }
            case 6: {
                // Here owner is the SharedPreferences object itself; apply writes muteAlarmDND = 1
                // asynchronously without blocking the UI thread.
                SharedPreferences.Editor editor = ((SharedPreferences) owner).edit().putInt("muteAlarmDND", 1);
                if (editor != null)
                    editor.apply();
                return;
            }
            default:
                ((ReminderAdapter.ViewHolder) owner).binding.doneButton.toggle();
        }
    }
}
