/*
 * Dispatches clicks in SettingsPretitleFragment by the code passed at construction. Code 0 puts
 * the try-pro screen into the settings frame, 1 shows the pro snackbar, and 2 opens an explanation
 * dialog. Any other code closes the editing panel. The listener reaches into the fragment
 * directly: it reads the fragment's binding and writes its offset field.
 */
package app.settings;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderHelper;

public final class NavigationClickListener5 implements View.OnClickListener {
    public final int action;
    public final SettingsPretitleFragment fragment;

    public NavigationClickListener5(SettingsPretitleFragment settingsPretitleFragment, int i) {
        this.action = i;
        this.fragment = settingsPretitleFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                androidx.fragment.app.Fragment fragment = new SettingTryproFragment();
                Bundle bundle = new Bundle();
                // The backToDef value of 6 reaches the new fragment only through its arguments
                // Bundle. SettingTryproFragment decides what the value means.
                bundle.putInt("backToDef", 6);
                fragment.setArguments(bundle);
                androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
                // A detached fragment has no activity, so the click then does nothing.
                if (activity != null) {
                    androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // replace is used without addToBackStack, so whatever occupied
                        // settingsFrame is removed and cannot be restored through the fragment
                        // back stack.
                        transaction.replace(R.id.settingsFrame, fragment);
                        transaction.commit();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                this.fragment.showProSnack();
                return;
            }
            case 2: {
                ReminderHelper reminderHelper = new ReminderHelper();
                // A new, unattached SettingsPretitleFragment is passed to the helper. The activity
                // comes from the current fragment, and requireActivity throws if that fragment is
                // detached.
                SettingsPretitleFragment fragment2 = new SettingsPretitleFragment();
                androidx.fragment.app.FragmentActivity requireActivity = this.fragment.requireActivity();
                reminderHelper.showCancelExplainDialog(34, fragment2, requireActivity);
                return;
            }
            default: {
                this.fragment.getBinding().topLayout.setVisibility(View.GONE);
                this.fragment.getBinding().editButton.setVisibility(View.GONE);
                // Resetting offset to 0 matters because ReminderSaveClickListener treats offset 0
                // as a new entry and passes any other offset as the first argument of
                // savePreTitleRecord.
                this.fragment.offset = 0L;
                return;
            }
        }
    }
}
