/*
 * Rewarded video events. After a load, RewardedVideoAdImpl calls loaded or failed; while the video
 * shows, it calls opened, started, completed, rewarded and closed, in that order.
 */
package com.seldato.luckyspinwheel.rewarded;

import com.seldato.luckyspinwheel.adcore.RewardItem;

public interface GoogleRewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoCompleted();
}
