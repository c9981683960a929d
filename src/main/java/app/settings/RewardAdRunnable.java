/*
 * Runnable acting on GameFragment's rewarded-ad button. Mode 0 disables startWatchButton and mode
 * 1 enables it. Any other mode shows the loaded rewarded ad, if there is one, and then enables the
 * button again.
 */
package app.settings;

import com.daltedex.reminderflex.model.RewardedAdManager;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardAdRunnable implements Runnable {
    public final int mode;
    public final GameFragment owner;

    public RewardAdRunnable(GameFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        GameFragment fragment = owner;
        switch (mode) {
            case 0:
                fragment.getBinding().startWatchButton.setEnabled(false);
                return;
            case 1:
                fragment.getBinding().startWatchButton.setEnabled(true);
                return;
            default:
                // The ad is read from the static RewardedAdManager.rewardedAd; earning its reward
                // opens the prize screen.
                RewardedAd rewardedAd = RewardedAdManager.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd.show(fragment.requireActivity(),
                            rewardItem -> fragment.showRewardScreen(fragment.getRewardLevel()));
                }
                // Runs whether or not an ad was shown, so this path never leaves the button
                // disabled.
                fragment.getBinding().startWatchButton.setEnabled(true);
                return;
        }
    }
}
