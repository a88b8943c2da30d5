/*
 * Base class for banner and interstitial events; subclasses override only the callbacks they need.
 * AdMobBannerView and GoogleInterstitialAd start with an empty anonymous subclass.
 */
package com.seldato.luckyspinwheel.mobileads;

/**
 * Told what happens to a banner or interstitial; each callback does nothing unless overridden.
 */
public abstract class GoogleAdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }
}
