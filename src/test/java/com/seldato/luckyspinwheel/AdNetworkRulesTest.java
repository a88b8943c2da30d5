/*
 * Robolectric tests of how AdManager chooses between AdMob and Facebook. Each test starts on one
 * network and lets it fail so the other is tried, then lets the second fail too. The fill switches
 * of both networks and the AdMob rewarded id are process-wide, so @After puts them back.
 */
package com.seldato.luckyspinwheel;

import static org.junit.Assert.assertEquals;

import com.facebook.ads.AdSettings;
import com.seldato.luckyspinwheel.adcore.AdsSdk;
import com.seldato.luckyspinwheel.ads.AdManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** How AdManager picks a network and falls back to the other, once. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworkRulesTest {
    private final List<String> results = new ArrayList<>();
    private AdManager ads;

    @After
    public void restore() {
        AdsSdk.instance.service.fill = true;
        AdSettings.fill = true;
        // One test blanks admobRewardedId; Splash_Screen's copy still holds the resource value to
        // restore.
        AdManager.admobRewardedId = Splash_Screen.rewardedAdUnitId;
    }

    private void start(Spin_activity spin) {
        // Both kinds of result become strings in one list, so their relative order can be
        // asserted.
        ads = new AdManager(spin, (code, event, eventData) -> results.add("interstitial"),
                status -> results.add("reward " + status));
    }

    /** Every kind of ad once, then the main looper runs. */
    private List<String> loadAll(Spin_activity spin) {
        ads.preloadNativeAd(spin, (isLoaded, adType) -> results.add("native " + isLoaded + " " + adType));
        // All three ads are requested before the looper runs, so they all answer within the same
        // 100 ms.
        ads.showInterstitialAd(1, "", "", false);
        ads.showRewardedAd("", false);
        AppHost.runFor(100);
        return results;
    }

    @Test
    public void facebookFailingFallsBackToAdmobOnceAndNeverBack() {
        Spin_activity spin = FacebookAdsTest.launchWithFacebookFirst();
        start(spin);
        AdSettings.fill = false;
        // Facebook has no fill, so AdMob serves every kind: the native callback names google and
        // the reward is true.
        assertEquals(List.of("native true google", "interstitial", "reward true"), loadAll(spin));

        results.clear();
        AdsSdk.instance.service.fill = false;
        // Now neither network fills, and the native and reward results report failure.
        assertEquals(List.of("native false google", "interstitial", "reward false"), loadAll(spin));
    }

    @Test
    public void admobFailingFallsBackToFacebookOnceAndNeverBack() {
        Spin_activity spin = AppHost.launch();
        start(spin);
        AdsSdk.instance.service.fill = false;
        // AdMob has no fill, so Facebook serves: the native callback names facebook and the reward
        // succeeds.
        assertEquals(List.of("native false facebook", "interstitial", "reward true"), loadAll(spin));

        results.clear();
        AdSettings.fill = false;
        // Once Facebook fails as well, the reward turns false.
        assertEquals(List.of("native false facebook", "interstitial", "reward false"), loadAll(spin));
    }

    @Test
    public void noUnitIdOrAnUnknownNetworkGivesTheResultAtOnce() {
        Spin_activity spin = AppHost.launch();
        start(spin);
        // With blank ids on both networks, AdManager reports at once, and the results are there
        // without any looper time.
        AdManager.admobInterstitialId = AdManager.facebookInterstitialId = "";
        AdManager.admobRewardedId = AdManager.facebookRewardedId = "";
        ads.showInterstitialAd(1, "", "", true);
        ads.showRewardedAd("", true);
        assertEquals(List.of("interstitial", "reward false"), results);

        results.clear();
        AppHost.splash();
        // Running splash again brings back the ids; an unknown network name also makes both calls
        // report at once.
        AdManager.adNetwork = "other";
        ads.showInterstitialAd(1, "", "", true);
        ads.showRewardedAd("", true);
        assertEquals(List.of("interstitial", "reward false"), results);
    }
}
