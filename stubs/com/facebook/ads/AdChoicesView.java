package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the Audience Network SDK's AdChoices mark for a native ad. */
public class AdChoicesView extends TextView {
    /**
     * Ignores the ad and expandable and shows only text; the SDK's view shows the ad's AdChoices
     * icon.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
