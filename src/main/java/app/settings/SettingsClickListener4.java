/*
 * Handles taps in SettingsMainFragment, with the constructor's argument order choosing the mode.
 * The (prefs, fragment) form writes warnOptiLinkClicked = 1 and shows AlertPermissionFragment. The
 * (fragment, prefs) form leaves settings. It first cancels the fragment's pending
 * updateTimeRunnable, then picks the destination from the activity intent's backToSetPage extra
 * and the gamedInSetting preference.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.daltedex.reminderflex.SettingsMainFragment;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SetReminderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener4 implements View.OnClickListener {
    public final int mode;
    public final SharedPreferences prefs;
    public final SettingsMainFragment fragment;

    public SettingsClickListener4(SharedPreferences prefs, SettingsMainFragment fragment) {
        mode = 0;
        this.prefs = prefs;
        this.fragment = fragment;
    }

    public SettingsClickListener4(SettingsMainFragment fragment, SharedPreferences prefs) {
        mode = 1;
        this.fragment = fragment;
        this.prefs = prefs;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                if (prefs != null) {
                    // A null prefs skips the write but still shows the fragment. apply saves to
                    // disk in the background, and the new value is readable at once.
                    prefs.edit().putInt("warnOptiLinkClicked", 1).apply();
                }
                AlertPermissionFragment alertFragment = new AlertPermissionFragment();
                fragment.showFragment(alertFragment);
                return;
            }
            default: {
                Intent intent3;
                SettingsMainFragment fragment = this.fragment;
                Runnable pendingRunnable = fragment.updateTimeRunnable;
                if (pendingRunnable != null) {
                    // Removing the time-update callback from mainHandler keeps it from running
                    // after the screen is left.
                    fragment.mainHandler.removeCallbacks(pendingRunnable);
                }
                int gamedInSetting = prefs.getInt("gamedInSetting", 0);
                Activity activity2 = fragment.getActivity();
                // Stays null when there is no activity or intent. Null and any value other than 1
                // take the first branch below.
                Integer backToSetPage = null;
                if (activity2 != null && (intent3 = activity2.getIntent()) != null) {
                    backToSetPage = intent3.getIntExtra("backToSetPage", 0);
                }
                if (backToSetPage == null || backToSetPage.intValue() != 1) {
                    // gamedInSetting 1 is reset to 0. Then a fresh MainActivity starts, and
                    // finishAffinity closes this activity and the same-affinity activities below
                    // it in the task.
                    if (gamedInSetting == 1) {
                        prefs.edit().putInt("gamedInSetting", 0).apply();
                        fragment.startActivity(new Intent(fragment.requireContext(), MainActivity.class));
                        Activity activity3 = fragment.getActivity();
                        if (activity3 != null) {
                            activity3.finishAffinity();
                        }
                    } else {
                        // Otherwise the activity simply finishes and hands control back to what is
                        // below it in the task.
                        Activity activity4 = fragment.getActivity();
                        if (activity4 != null) {
                            activity4.finish();
                        }
                    }
                } else {
                    Activity activity5 = fragment.getActivity();
                    if (activity5 != null && (intent3 = activity5.getIntent()) != null) {
                        // Removing the extra means later reads of this activity's intent no longer
                        // see backToSetPage.
                        intent3.removeExtra("backToSetPage");
                    }
                    // The started SetReminderActivity receives backFromSettings = 1, and this
                    // activity finishes afterwards.
                    Intent intent4 = new Intent(fragment.requireContext(), SetReminderActivity.class).putExtra("backFromSettings", 1);
                    Intrinsics.checkNotNullExpressionValue(intent4, "putExtra(...)");
                    fragment.startActivity(intent4);
                    Activity activity6 = fragment.getActivity();
                    if (activity6 != null) {
                        activity6.finish();
                    }
                }
                return;
            }
        }
    }
}
