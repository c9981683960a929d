/*
 * Runs one of two deferred actions for the pro-trial settings screen. Mode 0 disables the call
 * button, and any other mode leaves the screen by reading "backToDef" from the arguments. That
 * value selects which settings fragment replaces this one, and without a match the app restarts at
 * MainActivity.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import app.ui.binding.ContactCardBinding;
import com.daltedex.reminderflex.activity.MainActivity;

import java.util.Objects;

public final class NavigateRunnable implements Runnable {
    public final int mode;
    public final SettingTryproFragment owner;

    public NavigateRunnable(SettingTryproFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ContactCardBinding binding = owner.binding;
                // Throws if the binding has been cleared before this runnable ran.
                Objects.requireNonNull(binding);
                binding.callButton.setEnabled(false);
                return;
            }
            default: {
                BaseBundle arguments = owner.getArguments();
                Integer backTo;
                if (arguments != null) {
                    // Bundle.getInt returns 0 when the key is absent, so missing arguments and an
                    // unset key both fall through to the main screen.
                    backTo = arguments.getInt("backToDef");
                } else {
                    backTo = null;
                }
                // "backToDef" names the page to return to; anything else goes back to the main screen.
                if (backTo == null || backTo.intValue() != 1) {
                    // Example: backToDef 4 passes the checks for 1, 2 and 3, then fails the check
                    // for 4, so SetTimeFragment is shown.
                    if (backTo == null || backTo.intValue() != 2) {
                        if (backTo == null || backTo.intValue() != 3) {
                            if (backTo == null || backTo.intValue() != 4) {
                                if (backTo == null || backTo.intValue() != 5) {
                                    if (backTo == null || backTo.intValue() != 6) {
                                        try {
                                            // The main screen is started first, and then
                                            // finishAffinity clears the older activities so Back
                                            // cannot return to them; any failure here is ignored.
                                            owner.startActivity(new Intent(owner.getActivity(), MainActivity.class));
                                            Activity activity = owner.getActivity();
                                            if (activity != null) {
                                                activity.finishAffinity();
                                            }
                                        } catch (Exception ignored) {
                                        }
                                    } else {
                                        // Values 1 to 6 map in order to snooze, repeat, advanced,
                                        // time, title memo and pretitle settings.
                                        owner.replaceSettingsFragment(new SettingsPretitleFragment());
                                    }
                                } else {
                                    owner.replaceSettingsFragment(new SettingTitlememoFragment());
                                }
                            } else {
                                owner.replaceSettingsFragment(new SetTimeFragment());
                            }
                        } else {
                            owner.replaceSettingsFragment(new SettingAdvFragment());
                        }
                    } else {
                        owner.replaceSettingsFragment(new SettingRepeat2Fragment());
                    }
                } else {
                    owner.replaceSettingsFragment(new SettingSnoozeFragment());
                }
                return;
            }
        }
    }
}
