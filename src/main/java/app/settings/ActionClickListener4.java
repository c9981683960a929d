/*
 * Routes a tap in SettingsFragment2 to one of three actions fixed by the mode given at
 * construction. Mode 0 calls the fragment's goBack. Mode 1 starts a TStyleCoroutine in the
 * fragment's lifecycle scope. Any other mode puts a new SettingTryproFragment in settingsFrame on
 * the back stack.
 */
package app.settings;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;

/**
 * Three actions for SettingsFragment2, chosen by mode. 0 goes back, 1 hands
 * TStyleCoroutine(false, ...) to launch, and any other value opens SettingTryproFragment.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    public final int mode;
    public final SettingsFragment2 fragment;

    public ActionClickListener4(SettingsFragment2 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SettingsFragment2 fragment = this.fragment;
        switch (mode) {
            case 0:
                fragment.goBack();
                return;
            case 1:
                // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled when
                // that lifecycle is destroyed. CoroutineStart.DEFAULT schedules it at once on the
                // scope's dispatcher.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TStyleCoroutine(false, fragment).run(continuation));
                return;
            default:
                FragmentActivity activity = fragment.getActivity();
                // A detached fragment has no activity, and in that case the tap does nothing
                // instead of throwing.
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.settingsFrame, new SettingTryproFragment());
                        // The "settings" back-stack entry lets Back pop SettingTryproFragment and
                        // restore what settingsFrame held before.
                        transaction.addToBackStack("settings");
                        transaction.commit();
                    }
                }
                return;
        }
    }
}
