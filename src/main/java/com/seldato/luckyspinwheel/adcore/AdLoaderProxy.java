/*
 * Native loader that sends one non-rewarded request to AdsService for each ad asked for and routes
 * every answer. A fill is wrapped in UnifiedNativeAdImpl for the native listener; a no-fill goes
 * to the ad listener with its code. Both listeners must be set before loadAd, because the answers
 * call them without a null check.
 */
package com.seldato.luckyspinwheel.adcore;

import android.os.RemoteException;

/**
 * Loads native ads for one ad unit and hands each to the native listener, or a failure to the ad
 * listener. It is its own delegate.
 */
public class AdLoaderProxy {
    public final AdsService service;
    public final String adUnitId;
    public NativeAdListenerProxy nativeAdListener;
    public AdListenerWrapper adListener;
    /** The ads asked for and not yet answered. */
    public int pending;

    public AdLoaderProxy(AdsService service, String adUnitId) {
        this.service = service;
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(NativeAdListenerProxy listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public AdLoaderProxy getDelegate() throws RemoteException {
        return this;
    }

    public boolean isLoading() throws RemoteException {
        return pending > 0;
    }

    public void loadAd(AdRequestData request, int count) throws RemoteException {
        // Raised by the whole count before any request goes out, so isLoading stays true until the
        // last answer: loadAd(r, 3) sets 3, then each answer drops it to 2, 1 and 0. A count of 0
        // sends nothing.
        pending += count;
        for (int i = 0; i < count; i++) {
            service.request(adUnitId, request, false, new AdsService.Answer() {
                @Override
                public void onAd(AdsService.Ad ad) {
                    // Lowered before the listener runs, so a listener that checks isLoading sees
                    // this ad as already answered.
                    pending--;
                    nativeAdListener.onNativeAdLoaded(new UnifiedNativeAdImpl(ad));
                }

                @Override
                public void onNoFill(int errorCode) {
                    pending--;
                    adListener.onAdFailedToLoad(errorCode);
                }
            });
        }
    }
}
