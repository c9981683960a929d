/*
 * Opens SettingTryproFragment in settingsFrame from SetTimeFragment and passes backToDef 4 in its
 * arguments. Both branches of the caseId switch run identical code, so every caseId leads to the
 * same navigation.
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

public final class SettingsNavClickListener implements View.OnClickListener {
    public final int caseId;
    public final SetTimeFragment fragment;

    public SettingsNavClickListener(SetTimeFragment setTimeFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = setTimeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment host = this.fragment;
        switch (this.caseId) {
            case 0: {
                Fragment target = new SettingTryproFragment();
                Bundle bundle = new Bundle();
                // backToDef travels in the new fragment's arguments Bundle, which is kept if that
                // fragment is recreated, so the receiving screen can read the 4 from there.
                bundle.putInt("backToDef", 4);
                target.setArguments(bundle);
                FragmentActivity activity = host.getActivity();
                // A detached fragment gets null from getActivity, and the click then does nothing.
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // replace removes the fragment currently in settingsFrame. No
                        // addToBackStack is called, so Back does not restore the previous screen
                        // from this transaction.
                        transaction.replace(R.id.settingsFrame, target);
                        // commit schedules the change to run later and throws if called after the
                        // activity has saved its state.
                        transaction.commit();
                    }
                }
                break;
            }
            default: {
                Fragment target = new SettingTryproFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("backToDef", 4);
                target.setArguments(bundle);
                FragmentActivity activity = host.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.replace(R.id.settingsFrame, target);
                        transaction.commit();
                    }
                }
                break;
            }
        }
    }
}
