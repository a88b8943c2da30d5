package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Audience Network SDK's settings, and for its ad server, which can't be reached
 * here. A load for a non-empty placement is answered later, on the main looper, with a plain test
 * ad, or with an AdError once a test turns fill off.
 */
public class AdSettings {
    /** Whether loads are filled; a test turns it off to see the failure paths. */
    public static boolean fill = true;
    /** Devices that get test ads; test ads are all this stand-in serves. */
    public static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }

    /** The listener is read when the answer comes, so it may be set after the load. */
    interface ListenerSource {
        AdListener listener();
    }

    /** On a fill, onServed runs before the listener is told. */
    static void answer(Ad ad, String placementId, ListenerSource source, Runnable onServed) {
        boolean served = fill && placementId != null && !placementId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (served) {
                onServed.run();
                source.listener().onAdLoaded(ad);
            } else {
                // Every failure gives the message No fill, with no error code, whatever the cause.
                source.listener().onError(ad, new AdError("No fill"));
            }
        });
    }
}
