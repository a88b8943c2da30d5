package com.seldato.luckyspinwheel.adcore;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/**
 * Stand-in for the AdMob ad server, which can't be reached here. A request for a non-empty ad
 * unit is answered later, on the main looper, with a plain test ad, or with no fill once a test
 * turns fill off. A full-screen ad that it is asked to show opens, runs to its end and closes at
 * once, with its reward, or closes early without it once a test says the viewer leaves early.
 */
public class AdsService {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Whether requests are filled; a test turns it off to see the failure paths. */
    public boolean fill = true;
    /** Whether a shown ad is watched to its end; a test turns it off to close one early. */
    public boolean watchedToEnd = true;

    public interface Answer {
        void onAd(Ad ad);

        void onNoFill(int errorCode);
    }

    public interface Viewer {
        void onOpened();

        void onRewarded(RewardItem reward);

        void onClosed();
    }

    /** A served ad; a rewarded one carries its reward. */
    public static class Ad {
        public final String headline, body, callToAction, advertiser;
        public final Drawable icon;
        public final RewardItem reward;

        Ad(String adUnitId, boolean rewarded) {
            headline = "Test Ad";
            body = "A test ad for " + adUnitId;
            callToAction = "Install";
            advertiser = "Test Advertiser";
            icon = new ColorDrawable(0xFF43A047);
            reward = rewarded ? new RewardItem("coins", 10) : null;
        }

        public String getHeadline() throws RemoteException {
            return headline;
        }
    }

    public void request(String adUnitId, AdRequestData request, boolean rewarded, Answer answer) {
        boolean served = fill && adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (served) {
                answer.onAd(new Ad(adUnitId, rewarded));
            } else {
                answer.onNoFill(ERROR_CODE_NO_FILL);
            }
        });
    }

    /**
     * Runs synchronously, whereas AdMob reports a shown ad's events later, as the user watches.
     */
    public void show(Ad ad, Viewer viewer) {
        viewer.onOpened();
        if (ad.reward != null && watchedToEnd) {
            viewer.onRewarded(ad.reward);
        }
        viewer.onClosed();
    }
}
