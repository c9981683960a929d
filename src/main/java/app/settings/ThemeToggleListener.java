/*
 * Handles two premium-gated switches on SettingsMainFragment, with the constructor's argument
 * order choosing the mode. Mode 0 drives the darkMode preference and the app-wide night mode. Mode
 * 1 drives ttsEarphone and may first request BLUETOOTH_CONNECT. Turning a switch on is allowed
 * when level is 0 or 1 or isTrial is true, and level 0 also sets a trial flag and launches a trial
 * coroutine. Otherwise the switch is unchecked, the preference is cleared if previousMode is 1,
 * and the premium dialog opens. Turning off writes 0.
 */
package app.settings;

import androidx.lifecycle.LifecycleOwnerKt;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.SettingsMainFragment;
import com.daltedex.reminderflex.TrialPremiumEnqueue8CoroutineKt;
import com.daltedex.reminderflex.TrialPremiumEnqueue9CoroutineKt;
import com.daltedex.reminderflex.model.ReminderHelper;

import app.ui.binding.SettingsBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ThemeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Only 0 and 1 are tested; every other level depends on isTrial.
     */
    public final int level;
    public final boolean isTrial;
    public final SharedPreferences prefs;
    public final SettingsMainFragment fragment;
    /**
     * Fixed at construction, so it does not follow later writes to the preference.
     */
    public final int previousMode;

    public ThemeToggleListener(int level, boolean isTrial, SharedPreferences prefs, SettingsMainFragment fragment, int previousMode) {
        this.mode = 0;
        this.level = level;
        this.isTrial = isTrial;
        this.prefs = prefs;
        this.fragment = fragment;
        this.previousMode = previousMode;
    }
    public ThemeToggleListener(SettingsMainFragment fragment, int level, boolean isTrial, SharedPreferences prefs, int previousMode) {
        mode = 1;
        this.fragment = fragment;
        this.level = level;
        this.isTrial = isTrial;
        this.prefs = prefs;
        this.previousMode = previousMode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (mode) {
            case 0:
                // The button is never read, yet a null one still makes checkNotNullParameter
                // throw.
                Intrinsics.checkNotNullParameter(button, "<unused var>");
                if (checked) {
                    int level = this.level;
                    SettingsMainFragment fragment = this.fragment;
                    // Level 0 or 1 may enable the option. Level 0 also writes the trial flag and
                    // enqueues TrialPremiumEnqueue8Coroutine on Dispatchers.Default.
                    if (level == 0 || level == 1) {
                        // apply saves in the background, and the new value is readable from prefs
                        // at once.
                        SharedPreferences.Editor editor2 = prefs.edit().putInt("darkMode", 1);
                        if (editor2 != null) {
                            editor2.apply();
                        }
                        if (level == 0) {
                            SharedPreferences.Editor editor3 = prefs.edit().putInt("trialDarkMode", 1);
                            if (editor3 != null) {
                                editor3.apply();
                            }
                            // The coroutine runs on Dispatchers.Default inside the fragment's
                            // lifecycleScope, so it is cancelled if that lifecycle is destroyed
                            // first. The lambda just makes the call and returns Unit.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                                TrialPremiumEnqueue8CoroutineKt.trialPremiumEnqueue8Coroutine(fragment);
                                return Unit.INSTANCE;
                            });
                        }
                        // i.f_2.s is called only when AppCompatDelegate.getDefaultNightMode() differs, with 2 when turning on and
                        // 1 when turning off.
                        if (AppCompatDelegate.getDefaultNightMode() != 2) {
                            // 2 is MODE_NIGHT_YES. The new default applies across the app's
                            // AppCompat activities, which may be recreated to show it.
                            AppCompatDelegate.setDefaultNightMode(2);
                        }
                    } else if (isTrial) {
                        SharedPreferences.Editor editor4 = prefs.edit().putInt("darkMode", 1);
                        if (editor4 != null) {
                            editor4.apply();
                        }
                        if (level == 0) {
                            SharedPreferences.Editor editor5 = prefs.edit().putInt("trialDarkMode", 1);
                            if (editor5 != null) {
                                editor5.apply();
                            }
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                                TrialPremiumEnqueue8CoroutineKt.trialPremiumEnqueue8Coroutine(fragment);
                                return Unit.INSTANCE;
                            });
                        }
                        if (AppCompatDelegate.getDefaultNightMode() != 2) {
                            AppCompatDelegate.setDefaultNightMode(2);
                        }
                    } else {
                        SettingsBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // Reverts the switch before the dialog. setChecked(false) notifies
                        // this listener again (unchecked branch).
                        binding.darkModeSwitch.setChecked(false);
                        // previousMode 1 clears darkMode to 0; any other previousMode leaves the
                        // stored value as it is.
                        if (previousMode == 1) {
                            SharedPreferences.Editor editor6 = prefs.edit().putInt("darkMode", 0);
                            if (editor6 != null) {
                                editor6.apply();
                            }
                        }
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                        // The dialog opens only after the switch is reverted and any preference
                        // write is done.
                        ReminderHelper.showPremiumDialog(activity, 0);
                    }
                } else {
                    // When this listener is the one on darkModeSwitch, the revert in the denied
                    // path also arrives here and writes darkMode = 0 whatever previousMode was.
                    SharedPreferences.Editor editor7 = prefs.edit().putInt("darkMode", 0);
                    if (editor7 != null) {
                        editor7.apply();
                    }
                    // 1 is MODE_NIGHT_NO, and the call is skipped when it is already the default.
                    if (AppCompatDelegate.getDefaultNightMode() != 1) {
                        AppCompatDelegate.setDefaultNightMode(1);
                    }
                }
                return;
            default: {
                Intrinsics.checkNotNullParameter(button, "<unused var>");
                if (checked) {
                    // From API 31, BLUETOOTH_CONNECT is a runtime permission, and a result other
                    // than 0 (PERMISSION_GRANTED) launches the fragment's permissionLauncher. The
                    // request comes before the level check, so it can appear even when enabling is
                    // then denied.
                    if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(this.fragment.requireActivity(), "android.permission.BLUETOOTH_CONNECT") != 0) {
                        // launch only starts the request. The code below runs without waiting for
                        // the user's answer, so ttsEarphone may be stored as 1 before the
                        // permission is granted.
                        this.fragment.permissionLauncher.launch("android.permission.BLUETOOTH_CONNECT");
                    }
                    int level2 = this.level;
                    SettingsMainFragment fragment2 = this.fragment;
                    // Same gate as mode 0: level 0 or 1 enables, and level 0 also stores
                    // trialTTSEarphone = 1 and launches TrialPremiumEnqueue9Coroutine on
                    // Dispatchers.Default.
                    if (level2 == 0 || level2 == 1) {
                        SharedPreferences.Editor editor8 = prefs.edit().putInt("ttsEarphone", 1);
                        if (editor8 != null) {
                            editor8.apply();
                        }
                        if (level2 == 0) {
                            SharedPreferences.Editor editor9 = prefs.edit().putInt("trialTTSEarphone", 1);
                            if (editor9 != null) {
                                editor9.apply();
                            }
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment2), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                                TrialPremiumEnqueue9CoroutineKt.trialPremiumEnqueue9Coroutine(fragment2);
                                return Unit.INSTANCE;
                            });
                        }
                    } else if (this.isTrial) {
                        // isTrial again admits other levels and stores ttsEarphone = 1.
                        SharedPreferences.Editor editor10 = prefs.edit().putInt("ttsEarphone", 1);
                        if (editor10 != null) {
                            editor10.apply();
                        }
                        if (level2 == 0) {
                            SharedPreferences.Editor editor11 = prefs.edit().putInt("trialTTSEarphone", 1);
                            if (editor11 != null) {
                                editor11.apply();
                            }
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment2), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                                TrialPremiumEnqueue9CoroutineKt.trialPremiumEnqueue9Coroutine(fragment2);
                                return Unit.INSTANCE;
                            });
                        }
                    } else {
                        // Denied path: binding.vibrateSwitch is unchecked, ttsEarphone is cleared
                        // only when previousMode is 1, and the premium dialog opens with 0.
                        SettingsBinding binding2 = fragment2.binding;
                        Intrinsics.checkNotNull(binding2);
                        binding2.vibrateSwitch.setChecked(false);
                        if (previousMode == 1) {
                            SharedPreferences.Editor editor12 = prefs.edit().putInt("ttsEarphone", 0);
                            if (editor12 != null) {
                                editor12.apply();
                            }
                        }
                        FragmentActivity activity2 = fragment2.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                        ReminderHelper.showPremiumDialog(activity2, 0);
                    }
                } else {
                    // Turning off only writes ttsEarphone = 0; unlike mode 0, it changes no
                    // app-wide state.
                    SharedPreferences.Editor editor13 = prefs.edit().putInt("ttsEarphone", 0);
                    if (editor13 != null) {
                        editor13.apply();
                    }
                }
                return;
            }
        }
    }
}
