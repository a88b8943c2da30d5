/*
 * Passes a built AdRequestData straight through: the context is unused and the same object comes
 * back.
 */
package com.seldato.luckyspinwheel.adcore;

import android.content.Context;

public final class AdLoadRequestFactory {
    /** The load request for a built ad request; it is sent as it is. */
    public static AdRequestData create(Context context, AdRequestData request) {
        return request;
    }
}
