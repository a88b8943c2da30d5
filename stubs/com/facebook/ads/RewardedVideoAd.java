package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK's rewarded video: shown, it completes, then closes at once. */
public class RewardedVideoAd extends PlacementAd<RewardedVideoAdListener> {
    private boolean destroyed;

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    /** Does nothing once destroyed. */
    public void show() {
        if (!destroyed) {
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
