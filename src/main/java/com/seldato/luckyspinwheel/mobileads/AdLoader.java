/*
 * Holder that pairs a context with the AdLoaderProxy doing the work; the loading state lives in
 * the delegate's pending count.
 */
package com.seldato.luckyspinwheel.mobileads;

import android.content.Context;

import com.seldato.luckyspinwheel.adcore.AdLoaderProxy;

/**
 * Native ad loader: the delegate loads, and tells whether it still is.
 */
public class AdLoader {
    public final Context context;
    public final AdLoaderProxy delegate;

    public AdLoader(Context context, AdLoaderProxy delegate) {
        this.context = context;
        this.delegate = delegate;
    }
}
