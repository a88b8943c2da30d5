/*
 * Callback interface; code, event and eventData come back exactly as the caller passed them to
 * showInterstitialAd.
 */
package com.seldato.luckyspinwheel.ads;

/**
 * Told once when an interstitial has closed or could not be shown, with the caller's own values.
 */
public interface AdEventListener {
    void onAdResult(int code, String event, String eventData);
}
