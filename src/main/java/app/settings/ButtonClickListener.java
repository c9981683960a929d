/*
 * Click handler for two buttons on the trial screen, with the button chosen by action. Action 0
 * tries to show a rewarded ad: it disables the call button, attaches a full-screen callback,
 * reloads the ad when an earlier watch, load or show is flagged, and then either shows the ad or,
 * if none is loaded, starts a one-second LoadingTextTask on the fragment's shared timer. Any other
 * action navigates back to the settings screen named by the "backToDef" argument, falls back to
 * restarting MainActivity, and then cancels the fragment's pending runnable. State is shared
 * through fields on the fragment and static fields of RewardedAdManager.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.model.RewardedAdManager;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Timer;
import java.util.concurrent.ThreadLocalRandom;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * 0 selects the ad button; any other value selects the back navigation.
     */
    public final int action;
    public final SettingTryproFragment fragment;

    public ButtonClickListener(SettingTryproFragment settingTryproFragment, int action) {
        this.action = action;
        this.fragment = settingTryproFragment;
    }

    @Override
    public final void onClick(View view) {
        Integer backToDef = null;
        SettingTryproFragment tryproFragment = this.fragment;
        switch (this.action) {
            case 0:
                RewardedAdManager adLoader = tryproFragment.adLoader;
                // Disabled first so that repeated taps cannot start a second show or timer. Only
                // the branch that shows an ad turns it back on here; the waiting branch leaves it
                // disabled.
                tryproFragment.binding.callButton.setEnabled(false);
                RewardedAd rewardedAd = RewardedAdManager.rewardedAd;
                if (rewardedAd != null) {
                    // Set before show so that the ad's full-screen events reach the fragment.
                    rewardedAd.setFullScreenContentCallback(new SettingTryproFragment.AdFullScreenCallback(tryproFragment));
                }
                // Any of the three flags at 1 marks the last attempt as used or failed. All three
                // are reset to 0 before a new load, so the next click does not reload again unless
                // a flag is set again.
                if (tryproFragment.watchState == 1 || RewardedAdManager.loadFailed == 1 || RewardedAdManager.showFailed == 1) {
                    tryproFragment.watchState = 0;
                    RewardedAdManager.loadFailed = 0;
                    RewardedAdManager.showFailed = 0;
                    adLoader.loadAd(tryproFragment.requireActivity());
                }
                // Checked again after a possible reload. If rewardedAd is still null at this
                // point, the timer branch runs instead.
                if (RewardedAdManager.rewardedAd != null) {
                    RewardedAd loadedAd = RewardedAdManager.rewardedAd;
                    if (loadedAd != null) {
                        // The upper bound of nextInt is exclusive, so showResult receives a value
                        // from 1 to 100.
                        loadedAd.show(tryproFragment.requireActivity(), rewardItem -> tryproFragment.showResult(ThreadLocalRandom.current().nextInt(1, 101)));
                    }
                    tryproFragment.binding.callButton.setEnabled(true);
                } else {
                    // The timer is created once and reused across clicks, with a new task
                    // scheduled each time.
                    if (tryproFragment.loadingTimer == null) {
                        tryproFragment.loadingTimer = new Timer();
                    }
                    try {
                        Timer timer = tryproFragment.loadingTimer;
                        // Runs after 1000 ms and then every 1000 ms. Timer.schedule throws
                        // IllegalStateException if this timer has been cancelled, and the catch
                        // turns that into the dialog below.
                        timer.schedule(new SettingTryproFragment.LoadingTextTask(tryproFragment), 1000L, 1000L);
                    }
                    catch (Exception err) {
                        // The dialog's button is handled by ActionDialogClickListener with index
                        // 6.
                        new AlertDialog.Builder(tryproFragment.requireContext()).setTitle(R.string.game_trouble1).setMessage(R.string.game_trouble2).setPositiveButton(R.string.gotit, new ActionDialogClickListener(tryproFragment, 6)).show();
                    }
                }
                return;
            default:
                // Return to the settings screen this one was opened from
                BaseBundle arguments = tryproFragment.getArguments();
                if (arguments != null) {
                    backToDef = arguments.getInt("backToDef");
                }
                // Values 1 to 6 each reopen one settings screen; for example, 4 opens
                // SetTimeFragment.
                if (backToDef != null && backToDef.intValue() == 1) {
                    tryproFragment.replaceSettingsFragment(new SettingSnoozeFragment());
                } else {
                    if (backToDef != null && backToDef.intValue() == 2) {
                        tryproFragment.replaceSettingsFragment(new SettingRepeat2Fragment());
                    } else {
                        if (backToDef != null && backToDef.intValue() == 3) {
                            tryproFragment.replaceSettingsFragment(new SettingAdvFragment());
                        } else {
                            if (backToDef != null && backToDef.intValue() == 4) {
                                tryproFragment.replaceSettingsFragment(new SetTimeFragment());
                            } else {
                                if (backToDef != null && backToDef.intValue() == 5) {
                                    tryproFragment.replaceSettingsFragment(new SettingTitlememoFragment());
                                } else {
                                    if (backToDef != null && backToDef.intValue() == 6) {
                                        tryproFragment.replaceSettingsFragment(new SettingsPretitleFragment());
                                    } else {
                                        try {
                                            // For any other value, MainActivity is started and
                                            // finishAffinity closes this activity and the ones
                                            // below it in the task that share its affinity.
                                            Intent mainIntent = new Intent(tryproFragment.requireContext(), MainActivity.class);
                                            tryproFragment.startActivity(mainIntent);
                                            Activity activity = tryproFragment.getActivity();
                                            if (activity != null) {
                                                activity.finishAffinity();
                                            }
                                        }
                                        catch (Exception exception) {
                                            // navigation failures are ignored
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs after every navigation branch, so the runnable queued on mainHandler does
                // not fire after the screen is left.
                Runnable pendingRunnable = tryproFragment.pendingRunnable;
                if (pendingRunnable != null) {
                    tryproFragment.mainHandler.removeCallbacks(pendingRunnable);
                }
                return;
        }
    }
}
