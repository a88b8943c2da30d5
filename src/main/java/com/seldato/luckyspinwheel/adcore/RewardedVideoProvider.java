/*
 * Process-wide holder of one rewarded ad. The same instance comes back while callers pass the same
 * activity; a different activity gets a new one, with no loaded ad and no listener.
 */
package com.seldato.luckyspinwheel.adcore;

import android.app.Activity;

import com.seldato.luckyspinwheel.rewarded.GoogleRewardedVideoAd;

/**
 * Keeps the one rewarded video ad, made anew when another activity asks for it.
 */
public final class RewardedVideoProvider {
    private static final RewardedVideoProvider INSTANCE = new RewardedVideoProvider();
    private RewardedVideoAdImpl rewardedVideoAd;

    public static RewardedVideoProvider getInstance() {
        return INSTANCE;
    }

    public GoogleRewardedVideoAd getRewardedVideoAd(Activity activity) {
        // The comparison is by identity, so a recreated activity, for example after rotation,
        // counts as a different one and gets a new ad.
        if (rewardedVideoAd == null || rewardedVideoAd.activity != activity) {
            rewardedVideoAd = new RewardedVideoAdImpl(activity, AdsSdk.instance.service);
        }
        return rewardedVideoAd;
    }
}
