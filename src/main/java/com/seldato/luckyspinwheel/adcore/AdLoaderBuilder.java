/*
 * Keeps the service and the ad unit id, and build() turns them into an AdLoaderProxy; the
 * constructor's context and options are not stored.
 */
package com.seldato.luckyspinwheel.adcore;

import android.content.Context;

/**
 * Makes the loader for one native ad unit. Every load here takes the default options.
 */
public class AdLoaderBuilder {
    public final AdsService service;
    public final String adUnitId;

    public AdLoaderBuilder(AdsService service, Context context, String adUnitId, AdLoaderOptions options) {
        this.service = service;
        this.adUnitId = adUnitId;
    }

    /** The flag is part of the callers' form; this client has no use for it. */
    public AdLoaderProxy build(Context context, boolean flag) {
        // Each call makes a new proxy with its own pending count, so two builds never share
        // loading state.
        return new AdLoaderProxy(service, adUnitId);
    }
}
