package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK's rewarded video: shown, it completes, then closes at once. */
public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean destroyed;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdSettings.answer(this, placementId, () -> listener, () -> { });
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
