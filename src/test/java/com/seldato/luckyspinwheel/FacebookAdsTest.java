/*
 * Checks the spin screen's native ad, the banner, the rewarded video behind Get More Spin, and the
 * interstitial callback, with the Facebook ad network chosen. Each test opens Spin_activity
 * through launchWithFacebookFirst. The stub SDK posts its load answers to the main looper, so
 * every test calls AppHost.runFor before it looks at the views.
 */
package com.seldato.luckyspinwheel;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.RewardedVideoAd;
import com.seldato.luckyspinwheel.ads.AdManager;
import com.seldato.realmoney.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Native, banner, interstitial and rewarded ads with "facebook" as the ad network in
 * Splash_Screen's configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookAdsTest {
    /**
     * adNetwork is set after AppHost.splash() returns and before the activity is built, so
     * whatever splash leaves there is replaced by "facebook" for this screen.
     */
    static Spin_activity launchWithFacebookFirst() {
        android.content.Intent next = AppHost.splash();
        AdManager.adNetwork = "facebook";
        return AppHost.open(Spin_activity.class, next);
    }

    /**
     * watchedToEnd is static, so it outlives a test; without this reset, the test that turns it
     * off would leave later tests with videos that close early.
     */
    @After
    public void watchToTheEndAgain() {
        RewardedVideoAd.watchedToEnd = true;
    }

    @Test
    public void theSpinScreenShowsTheFacebookNativeAd() {
        Spin_activity spin = launchWithFacebookFirst();
        AppHost.runFor(100);
        View ad = spin.nativeAdContainer.getChildAt(0);
        assertEquals("Test Advertiser", ((TextView) ad.findViewById(R.id.tv_native_ad_title)).getText().toString());
        // The stub builds the body as "A test ad for " plus the placement id, so this also checks
        // that the native ad was loaded from the placement test_placement_native.
        assertEquals("A test ad for test_placement_native", ((TextView) ad.findViewById(R.id.native_ad_body)).getText().toString());
        Button callToAction = ad.findViewById(R.id.native_ad_call_to_action);
        assertEquals(View.VISIBLE, callToAction.getVisibility());
        assertEquals("Install", callToAction.getText().toString());
    }

    @Test
    public void loadBannerPutsTheFiftyDpBannerInItsHolder() {
        Spin_activity spin = launchWithFacebookFirst();
        LinearLayout holder = new LinearLayout(spin);
        spin.adManager.loadBanner(holder);
        AppHost.runFor(100);
        AdView banner = (AdView) holder.getChildAt(0);
        assertEquals(1, holder.getChildCount());
        // The banner is 50 dp converted to pixels and rounded; at density 2.0 that is 100 px, and
        // at density 1.0 it is 50 px.
        assertEquals(Math.round(50 * spin.getResources().getDisplayMetrics().density), banner.getMaxHeight());
        assertEquals("Test banner", banner.getText().toString());
    }

    @Test
    public void getMoreSpinAddsSpinsOnlyThroughAWatchedFacebookVideo() {
        Spin_activity spin = launchWithFacebookFirst();
        spin.getMoreSpinButton.performClick();
        AppHost.runFor(100);
        // With the video watched to the end, the first click leaves 20 spins.
        assertEquals("20", spin.spinCountText.getText().toString());

        // With the video closed early, a second click must leave the count at 20, so spins are
        // added only when the video completes.
        RewardedVideoAd.watchedToEnd = false;
        spin.getMoreSpinButton.performClick();
        AppHost.runFor(100);
        assertEquals("20", spin.spinCountText.getText().toString());
    }

    @Test
    public void anInterstitialReportsOnce() {
        Spin_activity spin = launchWithFacebookFirst();
        List<Integer> codes = new ArrayList<>();
        new AdManager(spin, (code, event, eventData) -> codes.add(code)).showInterstitialAd(3, "e", "d", true);
        AppHost.runFor(100);
        // The stub interstitial fires both displayed and dismissed; the code must still reach the
        // callback once, as the 3 passed in.
        assertEquals(List.of(3), codes);
    }
}
