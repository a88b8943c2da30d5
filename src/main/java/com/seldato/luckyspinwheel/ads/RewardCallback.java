/*
 * Single-method callback; the tests receive "true" after a watched video and "false" otherwise.
 */
package com.seldato.luckyspinwheel.ads;

/**
 * Told the outcome of a rewarded video: "false" when no reward was earned.
 */
public interface RewardCallback {
    void onRewardResult(String status);
}
