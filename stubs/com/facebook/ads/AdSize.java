package com.facebook.ads;

/** Stand-in for the Audience Network SDK's banner size. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /** In dp. */
    public final int height;

    public AdSize(int height) {
        this.height = height;
    }
}
