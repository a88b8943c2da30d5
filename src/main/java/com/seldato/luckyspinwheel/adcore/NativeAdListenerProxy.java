/*
 * Adapter that hands each native ad AdLoaderProxy loads to the app's OnLoadedListener, unchanged
 * and within the same call.
 */
package com.seldato.luckyspinwheel.adcore;

import com.seldato.luckyspinwheel.nativeads.GoogleNativeAd;

/**
 * Hands a loaded native ad on to the app's listener.
 */
public class NativeAdListenerProxy {
    public final GoogleNativeAd.OnLoadedListener listener;

    public NativeAdListenerProxy(GoogleNativeAd.OnLoadedListener listener) {
        this.listener = listener;
    }

    public void onNativeAdLoaded(GoogleNativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
