package app.settings;

import com.daltedex.reminderflex.model.RewardedAdManager;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Runnable for GameFragment's reward button. Mode 0 disables it, 1 enables it, and any other value
 * shows the rewarded ad if one is held.
 */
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
                m7.d_2<Object>[] bindingProperties = GameFragment.bindingProperties;
                fragment.getBinding37().rewardButton.setEnabled(false);
                return;
            case 1:
                m7.d_2<Object>[] bindingProperties2 = GameFragment.bindingProperties;
                fragment.getBinding37().rewardButton.setEnabled(true);
                return;
            default:
                m7.d_2<Object>[] bindingProperties3 = GameFragment.bindingProperties;
                // getClass() only makes a null adLoader throw; the ad itself is read from the
                // static RewardedAdManager.rewardedAd.
                fragment.adLoader.getClass();
                RewardedAd rewardedAd = RewardedAdManager.rewardedAd;
                if (rewardedAd != null) {
                    rewardedAd.show(fragment.requireActivity(),
                            new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(fragment, 12));
                }
                // The button is re-enabled whether or not an ad was shown.
                fragment.getBinding37().rewardButton.setEnabled(true);
                return;
        }
    }
}
