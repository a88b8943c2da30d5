/*
 * Abstract view of a native ad's assets and lifecycle; UnifiedNativeAdImpl implements it, and
 * OnLoadedListener receives each loaded instance.
 */
package com.seldato.luckyspinwheel.nativeads;

import com.seldato.luckyspinwheel.mobileads.VideoController;

/**
 * An AdMob native ad: its assets, null where the ad has none.
 */
public abstract class GoogleNativeAd {
    public interface OnLoadedListener {
        void onNativeAdLoaded(GoogleNativeAd nativeAd);
    }

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public abstract VideoController getVideoController();

    /**
     * Releases what the ad holds; in UnifiedNativeAdImpl that is only the icon reference.
     */
    public abstract void destroy();
}
