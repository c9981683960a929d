/*
 * Each instance is bound to one SettingSnoozeFragment and one action code. All work happens at
 * click time, and nothing is stored between clicks.
 */
package app.settings;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.daltedex.reminderflex.R;

/**
 * Click handler for SettingSnoozeFragment. $action 0 clears focus, 1 applies snooze values, and
 * anything else opens the try-pro screen.
 */
public final class SettingsNavListener implements View.OnClickListener {
    public final int $action;
    public final SettingSnoozeFragment this$0;

    public SettingsNavListener(SettingSnoozeFragment snoozeSettingsFragment, int action) {
        this.$action = action;
        this.this$0 = snoozeSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$action) {
            case 0: {
                SettingSnoozeFragment snoozeSettingsFragment = this.this$0;
                // Clearing both inputs and giving focus to fakeMin moves focus off the editable
                // fields, so an edit in progress ends.
                snoozeSettingsFragment.getBinding().inputMinField.clearFocus();
                snoozeSettingsFragment.getBinding().inputRepField.clearFocus();
                snoozeSettingsFragment.getBinding().fakeMin.requestFocus();
                break;
            }
            case 1: {
                SettingSnoozeFragment snoozeSettingsFragment = this.this$0;
                // Passes the fixed values 0 and 6 to applySnoozeValues.
                snoozeSettingsFragment.applySnoozeValues(0, 6);
                break;
            }
            default: {
                SettingSnoozeFragment snoozeSettingsFragment = this.this$0;
                androidx.fragment.app.Fragment settingTryproFragment = new SettingTryproFragment();
                Bundle bundle = new Bundle();
                // The "backToDef" value of 1 reaches SettingTryproFragment through its arguments,
                // which are set before the transaction commits.
                bundle.putInt("backToDef", 1);
                settingTryproFragment.setArguments(bundle);
                androidx.fragment.app.FragmentActivity activity = snoozeSettingsFragment.getActivity();
                androidx.fragment.app.FragmentManager supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
                // If the fragment is detached, the new fragment is built but never shown.
                if (supportFragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // This replace is not added to the back stack, so the fragment manager's back
                    // handling does not return to the snooze screen.
                    transaction.replace(R.id.settingsFrame, settingTryproFragment);
                    transaction.commit();
                    break;
                }
                break;
            }
        }
    }
}
