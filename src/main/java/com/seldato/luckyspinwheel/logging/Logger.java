/*
 * Static wrappers over android.util.Log that put every warning and error under the one Ads tag, so
 * they can be filtered together.
 */
package com.seldato.luckyspinwheel.logging;

import android.util.Log;

public final class Logger {
    public static final String TAG = "Ads";

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
