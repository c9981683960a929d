/*
 * Click handler for a settings screen. Action 0 launches TStyleCoroutine with true on the
 * fragment's lifecycle scope. Any other action opens the try-pro screen in the settings frame and
 * adds it to the back stack under "settings", so Back returns to this screen.
 */
package app.settings;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
                // The coroutine is tied to the fragment's lifecycle and is cancelled when that
                // lifecycle is destroyed. run receives the continuation that launch supplies.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsFragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TStyleCoroutine(true, settingsFragment2).run(continuation));
                return;
            default:
                // getActivity is null if the fragment is detached, and then the click is ignored.
                FragmentActivity activity = settingsFragment2.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.replace(R.id.settingsFrame, new SettingTryproFragment());
                        transaction.addToBackStack("settings");
                        transaction.commit();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
