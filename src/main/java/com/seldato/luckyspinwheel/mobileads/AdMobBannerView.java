/*
 * Banner drawn as a TextView. setAdSize turns the dp size into pixels and sizes the view, and
 * loadAd sends a non-rewarded request through the shared AdsService and shows the served headline
 * and body as text. Set the unit id and size before loadAd; until a listener is set, the default
 * one ignores every event.
 */
package com.seldato.luckyspinwheel.mobileads;

import android.app.Activity;
import android.util.Size;
import android.view.Gravity;
import android.widget.TextView;

import com.seldato.luckyspinwheel.adcore.AdsService;
import com.seldato.luckyspinwheel.adcore.AdsSdk;

/**
 * An AdMob banner: it loads an ad for its unit and shows it at its ad size.
 */
public class AdMobBannerView extends TextView {
    public String adUnitId;
    public Size adSize;
    public GoogleAdListener adListener = new GoogleAdListener() {
    };

    public AdMobBannerView(Activity activity) {
        super(activity);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFFFF176);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(Size adSize) {
        this.adSize = adSize;
        // Example: a 320x50 dp size on a screen of density 2.0 gives 640x100 pixels; Math.round
        // handles densities such as 1.5.
        float density = getResources().getDisplayMetrics().density;
        setWidth(Math.round(adSize.getWidth() * density));
        setHeight(Math.round(adSize.getHeight() * density));
    }

    public void setAdListener(GoogleAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequestHolder adRequest) {
        AdsSdk.instance.service.request(adUnitId, adRequest.request, false, new AdsService.Answer() {
            @Override
            public void onAd(AdsService.Ad ad) {
                // Each filled request reports load and then impression, once each, right after the
                // text is set.
                setText(ad.headline + ": " + ad.body);
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }

            @Override
            public void onNoFill(int errorCode) {
                adListener.onAdFailedToLoad(errorCode);
            }
        });
    }
}
