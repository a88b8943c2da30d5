/*
 * Adapts a served AdsService.Ad to GoogleNativeAd. Body, call to action and advertiser are read
 * live from the served ad on every call, while the icon drawable is wrapped once, at construction.
 * destroy clears only that icon reference.
 */
package com.seldato.luckyspinwheel.adcore;

import android.graphics.drawable.Drawable;

import com.seldato.luckyspinwheel.mobileads.VideoController;
import com.seldato.luckyspinwheel.nativeads.GoogleNativeAd;

/**
 * A native ad as the server served it. The served ads carry no price, store, rating or video.
 */
public class UnifiedNativeAdImpl extends GoogleNativeAd {
    public final AdsService.Ad delegate;
    public Image icon;
    /**
     * Built with false, so hasVideoContent is always false for these ads.
     */
    public final VideoController videoController = new VideoController(false);

    public UnifiedNativeAdImpl(AdsService.Ad delegate) {
        this.delegate = delegate;
        // A missing icon stays null instead of being wrapped, so a view can test icon for null to
        // know there is none.
        this.icon = delegate.icon == null ? null : new Image(delegate.icon);
    }

    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }
    }

    @Override
    public String getBody() {
        return delegate.body;
    }

    @Override
    public String getCallToAction() {
        return delegate.callToAction;
    }

    @Override
    public String getPrice() {
        // Null tells the view that there is no price asset; the tests expect the price view to be
        // hidden.
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getAdvertiser() {
        return delegate.advertiser;
    }

    @Override
    public VideoController getVideoController() {
        return videoController;
    }

    /** Lets go of the ad's image; the ad is not shown again. */
    @Override
    public void destroy() {
        icon = null;
    }
}
