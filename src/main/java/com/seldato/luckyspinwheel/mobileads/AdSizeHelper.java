/*
 * Works out an adaptive banner size from the width alone; the context is not consulted.
 */
package com.seldato.luckyspinwheel.mobileads;

import android.content.Context;
import android.util.Size;

public final class AdSizeHelper {
    /**
     * An adaptive banner size, in dp, for the given width: an eighth of the width high, kept
     * between 50 and 90. For example, 320 gives 320x50 and 600 gives 600x75.
     */
    public static Size getAdSize(Context context, int widthDp) {
        // Integer division rounds down, so 599 gives 74, not 75.
        return new Size(widthDp, Math.max(50, Math.min(90, widthDp / 8)));
    }
}
