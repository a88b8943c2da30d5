/*
 * Single-method callback for the outcome of one native ad load.
 */
package com.seldato.luckyspinwheel.ads;

/**
 * Told the outcome of a native ad load; adType is "google" or "facebook".
 */
public interface NativeAdCallback {
    void onNativeResult(boolean isLoaded, String adType);
}
