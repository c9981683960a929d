package app.settings;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;
import p7.BuildersKt;

/**
 * Action 0 launches TStyleCoroutine with true. Any other action builds a transaction with a new
 * SettingTryproFragment for settingsFrame under the name "settings".
 */
public final class SettingsNavClickListener2 implements View.OnClickListener {
    public final int action;
    public final SettingsFragment2 fragment;

    public SettingsNavClickListener2(SettingsFragment2 settingsFragment2, int i) {
        this.action = i;
        this.fragment = settingsFragment2;
    }

    @Override
    public final void onClick(View view) {
        int action;
        action = this.action;
        SettingsFragment2 settingsFragment2 = this.fragment;
        switch (action) {
            case 0:
                m7.d_2<Object>[] delegatePropertyArr = SettingsFragment2.properties;
                BuildersKt.c(s5.d_2.f(settingsFragment2), null, null, new TStyleCoroutine(true, settingsFragment2, null), 3);
                return;
            default:
                m7.d_2<Object>[] delegatePropertyArr2 = SettingsFragment2.properties;
                FragmentActivity activity = settingsFragment2.getActivity();
                // With no activity or fragment manager the click is ignored.
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                        transaction.e(new SettingTryproFragment(), R.id.settingsFrame);
                        transaction.c("settings");
                        transaction.h();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
