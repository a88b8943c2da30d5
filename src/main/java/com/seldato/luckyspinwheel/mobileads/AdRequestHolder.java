/*
 * Wraps the AdRequestData built by the nested builder. addNetworkExtras files each bundle under
 * the adapter class's full name and returns the builder, so calls can be chained.
 */
package com.seldato.luckyspinwheel.mobileads;

import android.os.Bundle;

import com.seldato.luckyspinwheel.adcore.AdRequestData;

/**
 * A built ad request.
 */
public class AdRequestHolder {
    public final AdRequestData request;

    public AdRequestHolder(AdRequestData request) {
        this.request = request;
    }

    public static class AdRequestBuilder {
        public final AdRequestData params = new AdRequestData();

        public AdRequestBuilder addNetworkExtras(Class<?> adapter, Bundle extras) {
            // A second call for the same adapter class replaces the earlier bundle, because Bundle
            // keys are unique.
            params.networkExtras.putBundle(adapter.getName(), extras);
            return this;
        }

        public AdRequestHolder build() {
            return new AdRequestHolder(params);
        }
    }
}
