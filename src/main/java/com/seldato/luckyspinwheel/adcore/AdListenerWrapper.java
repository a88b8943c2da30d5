/*
 * Adapter that passes a loader's failure code, unchanged, to the app's GoogleAdListener;
 * AdLoaderProxy calls it on every no-fill.
 */
package com.seldato.luckyspinwheel.adcore;

import com.seldato.luckyspinwheel.mobileads.GoogleAdListener;

/**
 * Hands a loader's failure on to the app's ad listener.
 */
public class AdListenerWrapper {
    public final GoogleAdListener listener;

    public AdListenerWrapper(GoogleAdListener listener) {
        this.listener = listener;
    }

    public void onAdFailedToLoad(int errorCode) {
        listener.onAdFailedToLoad(errorCode);
    }
}
