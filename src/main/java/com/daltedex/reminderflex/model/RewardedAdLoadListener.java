/*
 * Callback for a rewarded ad load that writes its outcome into RewardedAdManager's static fields.
 * A loaded ad is stored and both failure flags are cleared. A failure clears the stored ad and
 * sets showFailed if pendingShow is 1, or loadFailed otherwise.
 */
package com.daltedex.reminderflex.model;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        adError.getMessage();
        RewardedAdManager.rewardedAd = null;
        if (RewardedAdManager.pendingShow==1) {
            RewardedAdManager.showFailed = 1;
        } else RewardedAdManager.loadFailed = 1;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        RewardedAdManager.showFailed = 0;
        RewardedAdManager.loadFailed = 0;
        RewardedAdManager.rewardedAd = rewardedAd;
    }
}
