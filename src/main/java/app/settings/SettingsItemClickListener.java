package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;

/**
 * setSv mapping by action is 0 to 9, 2 to 0, 4 to 2, 5 to 4, 6 to 6, and any other value to 8.
 * Action 1 moves focus off the input, and action 3 opens SettingTryproFragment.
 */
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
                m7.d_2<Object>[] bindingProperties = SettingRepeat2Fragment.bindingProperties;
                owner.setSv(9, null);
                return;
            case 1:
                m7.d_2<Object>[] bindingProperties2 = SettingRepeat2Fragment.bindingProperties;
                // Clearing focus alone may pass it to another view. Requesting focus on
                // focusHolder fixes where it goes.
                owner.getBinding2().valueInput.clearFocus();
                owner.getBinding2().focusHolder.requestFocus();
                return;
            case 2:
                m7.d_2<Object>[] bindingProperties3 = SettingRepeat2Fragment.bindingProperties;
                owner.setSv(0, null);
                return;
            case 3:
                m7.d_2<Object>[] bindingProperties4 = SettingRepeat2Fragment.bindingProperties;
                SettingTryproFragment fragment = new SettingTryproFragment();
                Bundle args = new Bundle();
                // Passes 2, while FragmentNavClickListener2 passes 3 for the same key.
                args.putInt("backToDef", 2);
                fragment.setArguments(args);
                // With no activity attached, the click does nothing.
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    FragmentManager parentFragmentManager = activity.getSupportFragmentManager();
                    if (parentFragmentManager != null) {
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(parentFragmentManager);
                        transaction.e(fragment, R.id.settingsFrame);
                        transaction.h();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                m7.d_2<Object>[] bindingProperties5 = SettingRepeat2Fragment.bindingProperties;
                owner.setSv(2, null);
                return;
            case 5:
                m7.d_2<Object>[] bindingProperties6 = SettingRepeat2Fragment.bindingProperties;
                owner.setSv(4, null);
                return;
            case 6:
                m7.d_2<Object>[] bindingProperties7 = SettingRepeat2Fragment.bindingProperties;
                owner.setSv(6, null);
                return;
            default:
                m7.d_2<Object>[] bindingProperties8 = SettingRepeat2Fragment.bindingProperties;
                owner.setSv(8, null);
                return;
        }
    }
}
