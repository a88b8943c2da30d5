package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK's interstitial: shown, it is displayed, then dismissed at once. */
public class InterstitialAd extends PlacementAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    /**
     * Unlike the SDK's show, which returns false with no ad loaded, this shows anyway and returns
     * nothing.
     */
    public void show() {
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
    }
}
