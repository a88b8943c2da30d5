/*
 * Immutable pair of reward type and amount, passed from the viewer to
 * GoogleRewardedVideoAdListener.onRewarded.
 */
package com.seldato.luckyspinwheel.adcore;

/**
 * The reward that a rewarded ad grants once watched.
 */
public class RewardItem {
    public final String type;
    public final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
