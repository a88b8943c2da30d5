/*
 * Interstitial that holds at most one loaded ad. loadAd asks the shared AdsService for a
 * non-rewarded ad and stores it; show passes it to the service's viewer and turns open and close
 * into GoogleAdListener calls. Set the unit id before loadAd.
 */
package com.seldato.luckyspinwheel.mobileads;

import android.app.Activity;

import com.seldato.luckyspinwheel.adcore.AdsService;
import com.seldato.luckyspinwheel.adcore.AdsSdk;
import com.seldato.luckyspinwheel.adcore.RewardItem;

/**
 * An AdMob interstitial: loads an ad for its unit, then shows it full screen.
 */
public class GoogleInterstitialAd {
    public final Activity activity;
    public String adUnitId;
    public GoogleAdListener adListener = new GoogleAdListener() {
    };
    /** The loaded ad, until it is shown. */
    public AdsService.Ad ad;

    public GoogleInterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(GoogleAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequestHolder adRequest) {
        AdsSdk.instance.service.request(adUnitId, adRequest.request, false, new AdsService.Answer() {
            @Override
            public void onAd(AdsService.Ad loaded) {
                // A later fill replaces an ad that has not yet been shown.
                ad = loaded;
                adListener.onAdLoaded();
            }

            @Override
            public void onNoFill(int errorCode) {
                adListener.onAdFailedToLoad(errorCode);
            }
        });
    }

    /** Shows the loaded ad; does nothing when none is loaded. */
    public void show() {
        if (ad == null) {
            return;
        }
        AdsService.Ad shown = ad;
        // Cleared before the viewer runs, so an ad is never shown twice, and a second show without
        // a new load returns at once.
        ad = null;
        AdsSdk.instance.service.show(shown, new AdsService.Viewer() {
            @Override
            public void onOpened() {
                adListener.onAdOpened();
            }

            // Rewards from the viewer are ignored, because an interstitial grants nothing.
            @Override
            public void onRewarded(RewardItem reward) {
            }

            @Override
            public void onClosed() {
                adListener.onAdClosed();
            }
        });
    }
}
