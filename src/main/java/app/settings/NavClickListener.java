/*
 * Navigation for the snooze settings screen. Kind 0 pops back or finishes through the fragment.
 * Any other kind replaces the content of settingsFrame with a new SettingTryproFragment whose
 * arguments carry "backToDef" set to 1.
 */
package app.settings;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;

import kotlin.reflect.KProperty;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingSnoozeFragment fragment;

    public NavClickListener(SettingSnoozeFragment snoozeSettingsFragment, int i) {
        this.kind = i;
        this.fragment = snoozeSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingSnoozeFragment snoozeSettingsFragment = this.fragment;
                snoozeSettingsFragment.popBackStackOrFinish();
                return;
            default:
                SettingSnoozeFragment snoozeSettingsFragment2 = this.fragment;
                Fragment settingTryproFragment = new SettingTryproFragment();
                // Arguments are attached while the fragment is still new. setArguments can throw
                // once a fragment is added and its state saved.
                Bundle bundle = new Bundle();
                bundle.putInt("backToDef", 1);
                settingTryproFragment.setArguments(bundle);
                FragmentActivity activity = snoozeSettingsFragment2.getActivity();
                if (activity != null) {
                    // With no attached activity the click does nothing.
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                        // replace removes whatever fragment sits in settingsFrame. No
                        // addToBackStack call is made, so this transaction cannot be popped with
                        // back.
                        fragmentTransaction.replace(R.id.settingsFrame, settingTryproFragment);
                        // commit runs asynchronously and throws IllegalStateException if the
                        // activity has already saved its state.
                        fragmentTransaction.commit();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
