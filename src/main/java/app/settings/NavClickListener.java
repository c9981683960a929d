package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;

import kotlin.reflect.KProperty;

/**
 * Click handler for the snooze settings screen. Kind 0 goes back; any other kind opens
 * SettingTryproFragment.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int kind;
    public final SnoozeSettingsFragment fragment;

    public NavClickListener(SnoozeSettingsFragment snoozeSettingsFragment, int i) {
        this.kind = i;
        this.fragment = snoozeSettingsFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SnoozeSettingsFragment snoozeSettingsFragment = this.fragment;
                KProperty<Object>[] delegatePropertyArr = SnoozeSettingsFragment.bindingProperties;
                snoozeSettingsFragment.navigateBack();
                return;
            default:
                SnoozeSettingsFragment snoozeSettingsFragment2 = this.fragment;
                KProperty<Object>[] delegatePropertyArr2 = SnoozeSettingsFragment.bindingProperties;
                // A new SettingTryproFragment is built on every click, and "backToDef" = 1 is its
                // only argument.
                Fragment settingTryproFragment = new SettingTryproFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("backToDef", 1);
                settingTryproFragment.setArguments(bundle);
                // When the fragment is detached, getActivity is null and the click does nothing.
                FragmentActivity activity = snoozeSettingsFragment2.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // The new fragment is placed into R.id.settingsFrame through e, and then h
                        // is called on the same transaction.
                        BackStackRecord fragmentTransaction = new BackStackRecord(supportFragmentManager);
                        fragmentTransaction.e(settingTryproFragment, R.id.settingsFrame);
                        fragmentTransaction.h();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
