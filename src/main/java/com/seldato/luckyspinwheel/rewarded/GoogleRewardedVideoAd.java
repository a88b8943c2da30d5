package com.seldato.luckyspinwheel.rewarded;

/**
 * An AdMob rewarded video ad; adcore.RewardedVideoAdImpl loads and shows it.
 */
public interface GoogleRewardedVideoAd {
}
