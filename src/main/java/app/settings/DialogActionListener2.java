package app.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.SettingsMainFragment;
import com.daltedex.reminderflex.activity.MainActivity;

/**
 * Dialog button handler shared by several fragments. The mode fixes the casts. Modes 0, 1 and 5
 * expect an ImageView target and the others an Integer. The host must be AlarmFragment for 0,
 * SetReminderFragment for 1 and 2, EditSettingsFragment for 3, SettingsFragment for 4,
 * SettingAlarmFragment for 5, and ControlFragment otherwise. Any other pairing throws
 * ClassCastException.
 */
public final class DialogActionListener2 implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    public final androidx.fragment.app.Fragment fragment;

    public DialogActionListener2(Object target, androidx.fragment.app.Fragment fragment, int i) {
        this.mode = i;
        this.target = target;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        // Stays null unless the image's parent is a ViewGroup. Only then is the image removed from
        // its parent.
        ViewGroup viewGroup = null;
        androidx.fragment.app.Fragment host = this.fragment;
        switch (mode) {
            case 0:
                ImageView imageView = (ImageView) this.target;
                SetReminderFragment alarmFragment = (SetReminderFragment) host;
                ViewParent parent = imageView.getParent();
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                }
                if (viewGroup != null) {
                    viewGroup.removeView(imageView);
                }
                // Opens the system screen for the exact alarm permission. The outcome returns
                // through the fragment's launcher.
                Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                alarmFragment.firstLauncher.launch(intent);
                break;
            case 1:
                ImageView imageView2 = (ImageView) this.target;
                SetReminderFragment setReminderFragment = (SetReminderFragment) host;
                ViewParent parent2 = imageView2.getParent();
                if (parent2 instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent2;
                }
                if (viewGroup != null) {
                    viewGroup.removeView(imageView2);
                }
                Intent intent2 = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                setReminderFragment.activityResultIntentA.launch(intent2);
                break;
            case 2:
                Integer choice = (Integer) this.target;
                SetReminderFragment setReminderFragment2 = (SetReminderFragment) host;
                // Here a null choice takes the else branch, unlike cases 3, 4 and the default,
                // where null is treated like 0.
                if (choice != null && choice.intValue() == 0) {
                    setReminderFragment2.clearDraft();
                    FragmentActivity activity = setReminderFragment2.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    // MainActivity is started before finishAffinity, so the new main screen comes
                    // up while the current task's activities close. The draft is cleared in both
                    // branches.
                    Intent intent3 = new Intent(setReminderFragment2.getActivity(), MainActivity.class);
                    setReminderFragment2.startActivity(intent3);
                    setReminderFragment2.clearDraft();
                    FragmentActivity activity2 = setReminderFragment2.getActivity();
                    if (activity2 != null) {
                        activity2.finishAffinity();
                    }
                }
                break;
            case 3:
                Integer choice2 = (Integer) this.target;
                EditSettingsFragment editSettingsFragment = (EditSettingsFragment) host;
                // A null or 0 choice finishes the activity. Any other value only pops the back
                // stack.
                if (choice2 == null || choice2.intValue() == 0) {
                    FragmentActivity activity3 = editSettingsFragment.getActivity();
                    if (activity3 != null) {
                        activity3.finish();
                    }
                } else {
                    FragmentActivity activity4 = editSettingsFragment.getActivity();
                    if (activity4 != null) {
                        FragmentManager supportFragmentManager = activity4.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            supportFragmentManager.popBackStack();
                        }
                    }
                }
                break;
            case 4:
                Integer choice3 = (Integer) this.target;
                SettingsMainFragment settingsFragment = (SettingsMainFragment) host;
                if (choice3 == null || choice3.intValue() == 0) {
                    FragmentActivity activity5 = settingsFragment.getActivity();
                    if (activity5 != null) {
                        activity5.finish();
                    }
                } else {
                    FragmentActivity activity6 = settingsFragment.getActivity();
                    if (activity6 != null) {
                        FragmentManager supportFragmentManager = activity6.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            // queue a pop of the top back stack entry
                            supportFragmentManager.popBackStack();
                        }
                    }
                }
                break;
            case 5:
                ImageView imageView3 = (ImageView) this.target;
                RestoreFragment settingAlarmFragment = (RestoreFragment) host;
                ViewParent parent3 = imageView3.getParent();
                if (parent3 instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent3;
                }
                if (viewGroup != null) {
                    viewGroup.removeView(imageView3);
                }
                // This case opens no settings screen. It only removes the image and shows a short
                // toast, since 0 is Toast.LENGTH_SHORT.
                Toast.makeText(settingAlarmFragment.getActivity(), R.string.failed_permission, 0).show();
                break;
            default:
                Integer choice4 = (Integer) this.target;
                SettingTitlememoFragment controlFragment = (SettingTitlememoFragment) host;
                if (choice4 == null || choice4.intValue() == 0) {
                    FragmentActivity activity7 = controlFragment.getActivity();
                    if (activity7 != null) {
                        activity7.finish();
                    }
                } else {
                    FragmentActivity activity8 = controlFragment.getActivity();
                    if (activity8 != null) {
                        FragmentManager supportFragmentManager = activity8.getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            supportFragmentManager.popBackStack();
                        }
                    }
                }
                break;
        }
    }
}
