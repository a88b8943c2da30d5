/*
 * Rewarded video ad tied to one activity. loadAd asks AdsService for a rewarded ad and keeps it,
 * show passes it to the service's viewer, and the viewer's events become
 * GoogleRewardedVideoAdListener calls. The listener must be set before loading, because every
 * callback calls it unchecked. Only one ad is held, so a second fill replaces one that has not
 * been shown.
 */
package com.seldato.luckyspinwheel.adcore;

import android.app.Activity;

import com.seldato.luckyspinwheel.rewarded.GoogleRewardedVideoAd;
import com.seldato.luckyspinwheel.rewarded.GoogleRewardedVideoAdListener;

public class RewardedVideoAdImpl implements GoogleRewardedVideoAd {
    public final Activity activity;
    public final AdsService service;
    public GoogleRewardedVideoAdListener listener;
    /** The loaded ad, until it is shown. */
    public AdsService.Ad ad;

    public RewardedVideoAdImpl(Activity activity, AdsService service) {
        this.activity = activity;
        this.service = service;
    }

    public void setRewardedVideoAdListener(GoogleRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequestData request) {
        // true marks this request as rewarded, unlike the banner, interstitial and native
        // requests.
        service.request(adUnitId, request, true, new AdsService.Answer() {
            @Override
            public void onAd(AdsService.Ad loaded) {
                ad = loaded;
                listener.onRewardedVideoAdLoaded();
            }

            @Override
            public void onNoFill(int errorCode) {
                listener.onRewardedVideoAdFailedToLoad(errorCode);
            }
        });
    }

    /** Shows the loaded ad; does nothing when none is loaded. */
    public void show() {
        if (ad == null) {
            return;
        }
        // The field is cleared before the ad is shown, so each loaded ad is shown at most once,
        // and calling show again without a new load returns at once.
        AdsService.Ad shown = ad;
        ad = null;
        service.show(shown, new AdsService.Viewer() {
            @Override
            public void onOpened() {
                // Opened and started are always reported together, in this order.
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
            }

            @Override
            public void onRewarded(RewardItem reward) {
                // Completion is reported before the reward, so a listener learns the video ended
                // before it is credited.
                listener.onRewardedVideoCompleted();
                listener.onRewarded(reward);
            }

            @Override
            public void onClosed() {
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
