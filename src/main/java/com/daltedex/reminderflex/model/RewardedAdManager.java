/*
 * Holds the rewarded ad state in static fields and starts a load whose result arrives later
 * through RewardedAdLoadListener, which fills rewardedAd and the 0/1 failure flags.
 */
package com.daltedex.reminderflex.model;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdManager{
    public static RewardedAd rewardedAd = null;
    public static int showFailed = 0;
    public static int loadFailed = 0;

    /**
     * When this is 1, a failed load is recorded in showFailed instead of loadFailed.
     */
    public static int pendingShow = 0;

    public final void loadAd(FragmentActivity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(activity, "YOUR_REWARDED_AD_UNIT_ID", adRequest, new RewardedAdLoadListener());
    }
}
