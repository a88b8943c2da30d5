package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's rewarded video: shown, it completes, then closes at once,
 * or closes early without completing once a test says the viewer leaves early.
 */
public class RewardedVideoAd extends PlacementAd<RewardedVideoAdListener> {
    /** Whether a shown video is watched to its end; a test turns it off to close one early. */
    public static boolean watchedToEnd = true;
    private boolean destroyed;

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    /** Does nothing once destroyed. */
    public void show() {
        // Runs synchronously, even with no ad loaded; the SDK's show returns false when no ad is
        // loaded.
        if (!destroyed) {
            if (watchedToEnd) {
                listener.onRewardedVideoCompleted();
            }
            listener.onRewardedVideoClosed();
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
