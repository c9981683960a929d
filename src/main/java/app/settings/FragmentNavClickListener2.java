/*
 * Routes clicks from SettingAdvFragment. Action codes 0, 1, 3 and 4 show the fragment's pro
 * snackbar, while 2 and every code above 4 swap the settings frame to a new SettingTryproFragment.
 * That fragment carries backToDef = 3 in its arguments; SettingsItemClickListener sets 2 when it
 * opens the same screen.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;

public final class FragmentNavClickListener2 implements View.OnClickListener {
    public final SettingAdvFragment owner;
    public final int action;

    public FragmentNavClickListener2(SettingAdvFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingAdvFragment fragment = this.owner;
        switch (action) {
            case 0: {
                fragment.showProSnackbar();
                break;
            }
            case 1: {
                fragment.showProSnackbar();
                break;
            }
            case 2: {
                // Arguments are attached before the transaction is committed, because setArguments
                // is refused once the fragment is added and its state saved.
                Fragment next = new SettingTryproFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("backToDef", 3);
                next.setArguments(bundle);
                // When the owner is not attached, the new fragment is built but then dropped, and
                // nothing is shown.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    if (fm != null) {
                        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                        // replace removes whatever fragment sits in settingsFrame. No
                        // addToBackStack call is made, so this transaction leaves no back-stack
                        // entry to return to the advanced screen.
                        transaction.replace(R.id.settingsFrame, next);
                        transaction.commit();
                    }
                }
                break;
            }
            case 3: {
                fragment.showProSnackbar();
                break;
            }
            case 4: {
                fragment.showProSnackbar();
                break;
            }
            // Same navigation as case 2; any code above 4 lands here.
            default: {
                Fragment next = new SettingTryproFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("backToDef", 3);
                next.setArguments(bundle);
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    if (fm != null) {
                        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                        transaction.replace(R.id.settingsFrame, next);
                        transaction.commit();
                    }
                }
                break;
            }
        }
    }
}
