/*
 * Robolectric tests that boot the app through Splash_Screen and drive the shared AdsService. With
 * fill on, they check the native ad on the spin screen, the banner in the out-of-spins dialog, the
 * reward flow and the interstitial callback. With fill off, they check each caller's failure. The
 * service's fill and watchedToEnd switches are process-wide, so every test sees what the last one
 * left.
 */
package com.seldato.luckyspinwheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.seldato.luckyspinwheel.adcore.AdsSdk;
import com.seldato.luckyspinwheel.ads.AdManager;
import com.seldato.luckyspinwheel.ads.LoadingDialog;
import com.seldato.luckyspinwheel.mobileads.AdMobBannerView;
import com.seldato.luckyspinwheel.prefs.ScratchPreferences;
import com.seldato.realmoney.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Native, banner, interstitial and rewarded ads with Splash_Screen's configuration, where AdMob
 * comes first.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMobAdsTest {
    /**
     * Uses the same preferences the activities read, so setSpin and setVideoCount here change what
     * the next screen to launch sees.
     */
    private final ScratchPreferences store = new ScratchPreferences(AppHost.context());
    /**
     * Every callback adds one line, so both the order and the number of deliveries are checked.
     */
    private final List<String> results = new ArrayList<>();

    /**
     * Without this reset, a test that turns fill off would leave every later test with no ads.
     */
    @After
    public void fillAgain() {
        AdsSdk.instance.service.fill = true;
        AdsSdk.instance.service.watchedToEnd = true;
    }

    @Test
    public void theSpinScreenShowsTheNativeAd() {
        Spin_activity spin = AppHost.launch();
        // The service's answers arrive through the main looper, so 100 ms of looper time is needed
        // before the ad view exists.
        AppHost.runFor(100);
        UnifiedNativeAdView ad = (UnifiedNativeAdView) spin.nativeAdContainer.getChildAt(0);
        assertEquals("Test Ad", ((TextView) ad.getHeadlineView()).getText().toString());
        assertTrue(((TextView) ad.getBodyView()).getText().toString().startsWith("A test ad"));
        assertEquals(View.VISIBLE, ad.getIconView().getVisibility());
        // Served ads have no price, so its view is expected to be hidden.
        assertEquals(View.INVISIBLE, ad.getPriceView().getVisibility());
    }

    @Test
    public void theSpinOverDialogHoldsAnAdaptiveBanner() {
        // With zero spins left, tapping spin opens the dialog that holds the banner instead of
        // spinning.
        store.setSpin(0);
        AlertDialog dialog = SpinScreenTest.tapSpin(AppHost.launch());
        AppHost.runFor(100);
        LinearLayout holder = dialog.findViewById(R.id.lly_banner_dialog);
        AdMobBannerView banner = (AdMobBannerView) holder.getChildAt(0);
        assertEquals(1, holder.getChildCount());
        // 50 is the smallest height AdSizeHelper gives.
        assertEquals(50, banner.adSize.getHeight());
        assertTrue(banner.getText().toString().startsWith("Test Ad"));
    }

    @Test
    public void getMoreSpinAddsTenSpinsOnlyAfterAWatchedVideoUntilNoVideosAreLeft() {
        Spin_activity spin = AppHost.launch();
        spin.getMoreSpinButton.performClick();
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        // The loading dialog appears at once on the click, before any ad has answered.
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertEquals("Loading...", shadowOf(loading).getMessage().toString());
        AppHost.runFor(100);
        assertFalse(loading.isShowing());
        // One watched video adds ten spins to the starting 10.
        assertEquals("20", spin.spinCountText.getText().toString());
        // One video has been used up; the 10 here is only getInt's default for a missing key.
        assertEquals(9, store.preferences.getInt("video_count", 10));

        // A video closed before its end earns nothing, so the count stays at 20.
        AdsSdk.instance.service.watchedToEnd = false;
        spin.getMoreSpinButton.performClick();
        AppHost.runFor(100);
        assertEquals("20", spin.spinCountText.getText().toString());

        // With no videos left, a newly launched screen refuses straight away, with no looper time.
        store.setVideoCount(0);
        spin = AppHost.launch();
        spin.getMoreSpinButton.performClick();
        assertEquals("No More Spin Availble for Today", SpinScreenTest.text(ShadowAlertDialog.getLatestAlertDialog(), R.id.txtmsg));
        assertEquals("20", spin.spinCountText.getText().toString());
    }

    @Test
    public void anInterstitialReportsOnceAfterItCloses() {
        Spin_activity spin = AppHost.launch();
        AdManager ads = new AdManager(spin, this::record);
        ads.showInterstitialAd(7, "event", "data", true);
        // Nothing is reported until the interstitial has been shown and closed, and that needs
        // looper time.
        assertEquals(0, results.size());
        AppHost.runFor(100);
        // Exactly one entry: the listener is told once, with the caller's 7, event and data passed
        // back.
        assertEquals(List.of("7 event data"), results);
    }

    @Test
    public void withNoFillAndNoFacebookIdsEachCallerGetsItsFailure() {
        // Splash runs first, so it cannot overwrite the blank Facebook ids set next.
        Intent next = AppHost.splash();
        AdManager.facebookNativeId = AdManager.facebookInterstitialId = AdManager.facebookRewardedId = "";
        AdsSdk.instance.service.fill = false;
        // Opening with the saved intent starts the spin screen without running Splash_Screen
        // again.
        Spin_activity spin = AppHost.open(Spin_activity.class, next);
        AdManager ads = new AdManager(spin, this::record, status -> results.add("reward " + status));
        ads.preloadNativeAd(spin, (isLoaded, adType) -> results.add(isLoaded + " " + adType));
        ads.showInterstitialAd(7, "event", "data", false);
        ads.showRewardedAd("", false);
        AppHost.runFor(100);
        // The order follows the calls, native, then interstitial, then reward, and each reports
        // its failure once.
        assertEquals(List.of("false google", "7 event data", "reward false"), results);
        // No ad view is added when the native load fails.
        assertEquals(0, spin.nativeAdContainer.getChildCount());

        spin.getMoreSpinButton.performClick();
        AppHost.runFor(100);
        // Without a video the count stays at the starting 10.
        assertEquals("10", spin.spinCountText.getText().toString());
    }

    /**
     * Turns an interstitial result into one string, so whole lists can be compared.
     */
    private void record(int code, String event, String eventData) {
        results.add(code + " " + event + " " + eventData);
    }
}
