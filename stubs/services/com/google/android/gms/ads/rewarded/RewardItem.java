// Plain stand-in for AdMob (rewarded.RewardItem), which can't be had here.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
