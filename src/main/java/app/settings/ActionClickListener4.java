package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;

/**
 * Three actions for Setting24HourFragment, chosen by mode. 0 goes back, 1 hands
 * TStyleCoroutine(false, ...) to p7.i_2.c, and any other value opens SettingTryproFragment.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    public final int mode;
    public final Setting24HourFragment fragment;

    public ActionClickListener4(Setting24HourFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Setting24HourFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                m7.d_2<Object>[] bindingProperties = Setting24HourFragment.bindingProperties;
                fragment.goBack();
                return;
            case 1:
                m7.d_2<Object>[] bindingProperties2 = Setting24HourFragment.bindingProperties;
                p7.i_2.c(s5.d_2.f(fragment), null, null, new TStyleCoroutine(false, fragment, null), 3);
                return;
            default:
                m7.d_2<Object>[] bindingProperties3 = Setting24HourFragment.bindingProperties;
                // With no attached activity the click does nothing.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        transaction.e(new SettingTryproFragment(), R.id.settingsFrame);
                        // The transaction is tagged "settings".
                        transaction.c("settings");
                        transaction.h();
                    }
                }
                return;
        }
    }
}
