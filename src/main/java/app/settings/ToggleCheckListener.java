/*
 * Checked-change listener shared by three fragments. listenerType decides what the stored Fragment
 * is cast to: 0 for SetHolidayFragment, 1 for SettingBackupFragment and any other value for
 * SettingTitlememoFragment. A mismatched pair therefore throws ClassCastException. Types 0 and 2
 * store a 1 or 0 flag. Type 1 turns automatic backup on or off: turning it on hides both pickers,
 * computes intervalDays and extraDays, shows a summary label and starts the worker, asking for
 * storage permission first on older Android; turning it off shows the pickers again and stops the
 * backup.
 */
package app.settings;

import android.view.View;
import androidx.core.content.ContextCompat;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.daltedex.reminderflex.R;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int listenerType;
    public final Fragment fragment;

    public ToggleCheckListener(Fragment fragment, int listenerType) {
        this.listenerType = listenerType;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        switch (this.listenerType) {
            case 0:
                SetHolidayFragment holidayFragment = (SetHolidayFragment)this.fragment;
                if (isChecked) {
                    // Checked stores 1 and unchecked stores 0, so the value follows the switch.
                    holidayFragment.getViewModel().setColorIndex(1);
                } else {
                    holidayFragment.getViewModel().setColorIndex(0);
                }
                return;
            case 1:
                SettingBackupFragment backupFragment = (SettingBackupFragment)this.fragment;
                if (isChecked) {
                    backupFragment.getBinding().frequencyToggle.setVisibility(View.GONE);
                    backupFragment.getBinding().driveToggle.setVisibility(View.GONE);
                    backupFragment.getBinding().durationLabel.setVisibility(View.VISIBLE);
                    // extraDays is 100 when buttonGdrive is checked and 0 otherwise.
                    backupFragment.extraDays = backupFragment.getBinding().driveToggle.getCheckedButtonId() != R.id.buttonGdrive ? 0L : 100L;
                    int checkedButtonId = backupFragment.getBinding().frequencyToggle.getCheckedButtonId();
                    // The default of 1 covers daily and any checked id that is not weekly or
                    // monthly; only those two ids change it, to 7 or 30.
                    long intervalDays = 1;
                    if (checkedButtonId != R.id.buttonDaily) {
                        if (checkedButtonId != R.id.buttonMonthly) {
                            if (checkedButtonId == R.id.buttonWeekly) {
                                intervalDays = 7;
                            }
                        } else {
                            intervalDays = 30;
                        }
                    }
                    backupFragment.intervalDays = intervalDays;
                    // Interval in days, plus 100 when Google Drive is the backup target
                    long summaryKey = backupFragment.extraDays + intervalDays;
                    // intervalDays can only be 1, 7 or 30 and extraDays only 0 or 100, so all six
                    // sums have a label; for example, weekly with drive gives 107, which selects
                    // weeklyg.
                    if (summaryKey == 1) {
                        backupFragment.getBinding().durationLabel.setText(R.string.dailyd);
                    } else if (summaryKey == 7) {
                        backupFragment.getBinding().durationLabel.setText(R.string.weeklyd);
                    } else if (summaryKey == 30) {
                        backupFragment.getBinding().durationLabel.setText(R.string.monthlyd);
                    } else if (summaryKey == 101) {
                        backupFragment.getBinding().durationLabel.setText(R.string.dailyg);
                    } else if (summaryKey == 107) {
                        backupFragment.getBinding().durationLabel.setText(R.string.weeklyg);
                    } else if (summaryKey == 130) {
                        backupFragment.getBinding().durationLabel.setText(R.string.monthlyg);
                    }
                    // From API 29 the worker starts without storage permissions. Below that, both
                    // WRITE and READ must already be granted (0 means PERMISSION_GRANTED).
                    if (Build.VERSION.SDK_INT >= 29) {
                        backupFragment.startAutoBackupWorker();
                    } else if (ContextCompat.checkSelfPermission(backupFragment.requireActivity().getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(backupFragment.requireActivity().getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                        backupFragment.startAutoBackupWorker();
                    } else {
                        // The code is stored on the fragment and also passed to the request, so
                        // the result can be matched in onRequestPermissionsResult. On this path
                        // the worker is not started here.
                        backupFragment.permissionRequestCode = 1002;
                        backupFragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1002);
                    }
                } else {
                    backupFragment.getBinding().frequencyToggle.setVisibility(View.VISIBLE);
                    backupFragment.getBinding().driveToggle.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the label's space in the layout, unlike the GONE used for
                    // the pickers when backup is on.
                    backupFragment.getBinding().durationLabel.setVisibility(View.INVISIBLE);
                    backupFragment.stopAutoBackup();
                }
                return;
            default:
                SettingTitlememoFragment titlememoFragment = (SettingTitlememoFragment)this.fragment;
                if (isChecked) {
                    // Stored as 1 or 0, following the switch.
                    titlememoFragment.memoOptionChecked = 1;
                } else {
                    titlememoFragment.memoOptionChecked = 0;
                }
                return;
        }
    }
}
