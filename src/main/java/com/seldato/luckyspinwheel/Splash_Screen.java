/*
 * Launcher activity that copies the ad network choice and every ad unit id from string resources
 * into static fields, then opens Spin_activity and closes itself. These fields are process-wide
 * state that the ad code reads later, so this screen has to run before any ad is requested.
 */
package com.seldato.luckyspinwheel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.seldato.luckyspinwheel.ads.AdManager;
import com.seldato.realmoney.R;

/**
 * The launcher: sets the ad configuration, then opens the spin screen.
 */
public class Splash_Screen extends Activity {
    /**
     * Kept apart from AdManager's own copy, so the resource value can still be read after that
     * copy is changed; the tests put admobRewardedId back from it.
     */
    public static String rewardedAdUnitId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before AdManager is first used, which copies it into admobRewardedId.
        rewardedAdUnitId = getString(R.string.admob_rewarded_id);
        AdManager.adNetwork = getString(R.string.ad_network);
        AdManager.admobBannerId = getString(R.string.admob_banner_id);
        AdManager.admobInterstitialId = getString(R.string.admob_interstitial_id);
        AdManager.admobNativeId = getString(R.string.admob_native_id);
        AdManager.facebookBannerId = getString(R.string.facebook_banner_id);
        AdManager.facebookInterstitialId = getString(R.string.facebook_interstitial_id);
        AdManager.facebookNativeId = getString(R.string.facebook_native_id);
        AdManager.facebookRewardedId = getString(R.string.facebook_rewarded_id);

        startActivity(new Intent(this, Spin_activity.class));
        // finish() takes the splash off the back stack, so Back from the spin screen does not
        // return here.
        finish();
    }
}
