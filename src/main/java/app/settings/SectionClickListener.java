/*
 * Click handler for SettingTitlememoFragment in which the action code, fixed at construction,
 * picks the effect: 0 resets focus, 1 toggles firstCard together with titleColorPending, 2
 * replaces the settings frame with a SettingTryproFragment, 3 hides firstCard, and any other code
 * shows the pro-only snackbar.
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

public final class SectionClickListener implements View.OnClickListener {
    public final int action;
    public final SettingTitlememoFragment owner;

    public SectionClickListener(SettingTitlememoFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingTitlememoFragment settingTitlememoFragment = this.owner;
        switch (action) {
            case 0: {
                settingTitlememoFragment.resetFocus();
                return;
            }
            case 1: {
                // titleColorPending tracks firstCard's visibility, with 1 meaning shown, so a
                // click while it is 1 hides the card and resets it to 0, and any other value, 0
                // included, shows the card and sets 1.
                int pending = settingTitlememoFragment.titleColorPending;
                if (pending == 1) {
                    settingTitlememoFragment.getBinding().firstCard.setVisibility(View.GONE);
                    settingTitlememoFragment.titleColorPending = 0;
                    return;
                } else {
                    settingTitlememoFragment.getBinding().firstCard.setVisibility(View.VISIBLE);
                    settingTitlememoFragment.titleColorPending = 1;
                    return;
                }
            }
            case 2: {
                settingTitlememoFragment.getClass();
                Fragment upgradeFragment = new SettingTryproFragment();
                Bundle bundle = new Bundle();
                // The new fragment receives backToDef=5 through its arguments bundle.
                bundle.putInt("backToDef", 5);
                upgradeFragment.setArguments(bundle);
                FragmentActivity activity = settingTitlememoFragment.getActivity();
                // When the fragment is detached, getActivity returns null and the click does
                // nothing.
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // replace removes whatever fragment currently occupies settingsFrame, and
                        // because addToBackStack is not called, the transaction does not add a
                        // back-stack entry.
                        transaction.replace(R.id.settingsFrame, upgradeFragment);
                        transaction.commit();
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                // Unlike action 1, this action hides the card and clears the flag unconditionally.
                settingTitlememoFragment.getBinding().firstCard.setVisibility(View.GONE);
                settingTitlememoFragment.titleColorPending = 0;
                return;
            }
            default: {
                settingTitlememoFragment.showProSnack();
                return;
            }
        }
    }
}
