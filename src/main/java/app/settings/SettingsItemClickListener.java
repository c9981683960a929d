/*
 * Handles clicks on SettingRepeat2Fragment controls. Most action codes call setSv with a fixed
 * value and null. Code 1 moves focus from the input field to the action layout, and code 3
 * replaces the settings frame with a SettingTryproFragment that receives backToDef = 2.
 */
package app.settings;

import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;

public final class SettingsItemClickListener implements View.OnClickListener {
    public final int action;
    public final SettingRepeat2Fragment owner;

    public SettingsItemClickListener(SettingRepeat2Fragment settingRepeat2Fragment, int action) {
        this.action = action;
        this.owner = settingRepeat2Fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingRepeat2Fragment owner = this.owner;
        switch (this.action) {
            case 0:
                // Code 0 sends 9, 2 sends 0, 4 sends 2, 5 sends 4, 6 sends 6, and every code above
                // 6 sends 8.
                owner.setSv(9, null);
                return;
            case 1:
                // Clearing focus first and then handing it to actionLayout takes focus off the
                // text field for good instead of letting it move to another input.
                owner.getBinding().inputField.clearFocus();
                owner.getBinding().actionLayout.requestFocus();
                return;
            case 2:
                owner.setSv(0, null);
                return;
            case 3:
                SettingTryproFragment fragment = new SettingTryproFragment();
                Bundle args = new Bundle();
                args.putInt("backToDef", 2);
                fragment.setArguments(args);
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    FragmentManager parentFragmentManager = activity.getSupportFragmentManager();
                    if (parentFragmentManager != null) {
                        // No back-stack entry is added, and the whole transaction is skipped when
                        // the fragment has no activity.
                        androidx.fragment.app.FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                        transaction.replace(R.id.settingsFrame, fragment);
                        transaction.commit();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                owner.setSv(2, null);
                return;
            case 5:
                owner.setSv(4, null);
                return;
            case 6:
                owner.setSv(6, null);
                return;
            default:
                owner.setSv(8, null);
                return;
        }
    }
}
