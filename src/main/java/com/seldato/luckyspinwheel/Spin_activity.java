/*
 * Runs a spinning-wheel screen where the player spends stored spins to win coins and earns more
 * spins by watching rewarded video ads. Spin, coin and video counts live in ScratchPreferences and
 * AppSettings stores, and the on-screen texts are refreshed from them after each reward or
 * finished spin. The spin button starts a WheelSpinTimer on the wheel, and when rotation stops the
 * landed item is parsed as a coin amount and added to the total. An AdManager built in onCreate
 * loads native and banner ads and reports rewarded-video results back through rewardCallback.
 */
package com.seldato.luckyspinwheel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adefruandta.spinningwheel.SpinningWheelView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.seldato.luckyspinwheel.ads.AdEventListener;
import com.seldato.luckyspinwheel.ads.AdManager;
import com.seldato.luckyspinwheel.ads.NativeAdCallback;
import com.seldato.luckyspinwheel.ads.RewardCallback;
import com.seldato.luckyspinwheel.prefs.AppSettings;
import com.seldato.luckyspinwheel.prefs.ScratchPreferences;
import com.seldato.luckyspinwheel.nativeads.GoogleNativeAd;
import com.seldato.luckyspinwheel.spinner.WheelSpinTimer;
import com.seldato.luckyspinwheel.listeners.DismissClickListener;
import com.seldato.realmoney.R;

public class Spin_activity extends Activity {
    public ScratchPreferences coinStore;
    public AppSettings videoPrefs;
    /**
     * Remaining rewarded videos as last read or written; zero blocks the get-more-spin button and
     * switches the dialog texts to their final wording.
     */
    public int videoCount;
    public AdManager adManager;
    public GoogleNativeAd currentNativeAd;
    public TextView spinCountText, totalCoinText;
    public ImageView getMoreSpinButton, spinButton;
    public ImageView backButton;
    public NativeAdCallback adCallback;
    public LinearLayout nativeAdContainer;
    public ScratchPreferences spinData;
    public MediaPlayer spinSound;

    /**
     * Any status other than "false", in any letter case, counts as a reward. The stored video
     * count (default 10) is saved one lower, and "show_video_count" (default 10) is added to the
     * spins, so 3 spins with the default become 13.
     */
    public RewardCallback rewardCallback = new RewardCallback() {
        @Override
        public void onRewardResult(String status) {
            if (!status.equalsIgnoreCase("false")) {
                videoCount = coinStore.preferences.getInt("video_count", 10) - 1;
                coinStore.setVideoCount(videoCount);
                int spinsToAdd = videoPrefs.prefs.getInt("show_video_count", 10);
                coinStore.setSpin(coinStore.getSpin() + spinsToAdd);
                spinCountText.setText("" + coinStore.getSpin());
            }
        }
    };
    /**
     * Ad events are accepted and ignored; the listener exists only so AdManager has one to call.
     */
    public AdEventListener adEventListener = new AdEventListener() {
        @Override
        public void onAdResult(int code, String event, String eventData) {
        }
    };
    public int count = 0;

    @Override
    public void onBackPressed() {
        // Stops the spin sound so it does not keep playing after this screen is left.
        if (spinSound.isPlaying()) {
            spinSound.stop();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player was created in onCreate, so it exists here and is released once the activity
        // is gone.
        spinSound.release();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_activity);
        coinStore = new ScratchPreferences(Spin_activity.this);
        videoPrefs = new AppSettings(Spin_activity.this);

        videoCount = coinStore.preferences.getInt("video_count", 10);
        spinData = new ScratchPreferences(this);
        spinSound = MediaPlayer.create(this, R.raw.spin);
        getMoreSpinButton = findViewById(R.id.tv_getmore_spin);

        LinearLayout coinLayout = findViewById(R.id.lly_coin);
        coinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Spin_activity.this, Withdrawal.class);
                startActivity(intent);
            }
        });

        nativeAdContainer = findViewById(R.id.lly_native_ad_container_approve_loan);
        adManager = new AdManager(this, adEventListener, rewardCallback);
        // Rendering depends on the reported network. For "facebook" the manager draws its own ad.
        // For "google" the previously shown ad is destroyed before the first ad in the list
        // replaces it, and the container is cleared so only one ad view is shown at a time.
        adCallback =
                new NativeAdCallback() {
                    @Override
                    public void onNativeResult(boolean isLoaded, String adType) {
                        if (adType.equals("facebook")) {
                            if (adManager != null && adManager.facebookNativeAd != null) {
                                adManager.showFacebookNativeAd(Spin_activity.this, nativeAdContainer);
                            }
                        } else if (adType.equals("google")) {
                            if (adManager != null && adManager.nativeAdList.size() > 0) {

                                if (currentNativeAd != null) {
                                    currentNativeAd.destroy();
                                }
                                currentNativeAd = adManager.nativeAdList.get(0);
                                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.cash_cowad_unified_admob, null);
                                adManager.populateUnifiedNativeView(currentNativeAd, adView);
                                nativeAdContainer.removeAllViews();
                                nativeAdContainer.addView(adView);
                            }
                        }
                    }
                };
        // The callback must be assigned before preloading, since the manager reports loaded ads
        // through it.
        adManager.preloadNativeAd(this, adCallback);

        getMoreSpinButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no videos left only a dialog appears; otherwise a rewarded ad is requested
                // and its outcome arrives in rewardCallback.
                if (videoCount == 0) {
                    showDialog("No More Spin Availble for Today");
                } else {
                    adManager.showRewardedAd("", true);

                }
            }
        });
        spinButton = findViewById(R.id.btn_spin);
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        spinCountText = findViewById(R.id.txt_spin);
        totalCoinText = findViewById(R.id.txt_total_coin);
        spinCountText.setText("" + coinStore.getSpin());
        totalCoinText.setText(String.valueOf(coinStore.getWinPrice()));

        SpinningWheelView wheel = findViewById(R.id.wheel);
        // Each item in this array must be an integer string, because the stop listener passes it
        // to Integer.parseInt, which throws NumberFormatException otherwise.
        wheel.setItems(R.array.dummy);
        wheel.setOnRotationListener(new SpinningWheelView.OnRotationListener<String>() {
            @Override
            public void onStopRotation(String item) {
                // One spin is used and the landed item's coins are won.
                spinData.setSpin(spinData.getSpin() - 1);
                // A landed item of "20" with 100 coins stored saves 120 and shows it.
                coinStore.setWinPrice(coinStore.getWinPrice() + Integer.parseInt(item));
                spinCountText.setText("" + coinStore.getSpin());
                totalCoinText.setText(String.valueOf(coinStore.getWinPrice()));
            }
        });
        wheel.setEnabled(false);

        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A spin needs at least one stored spin; the sound and the wheel flags are set
                // before the timer so they are in place once rotation begins.
                if (coinStore.getSpin() > 0) {
                    spinSound.start();
                    wheel.rotating = true;
                    wheel.resultPending = true;
                    // Stop any rotation still running before starting a new one
                    if (wheel.rotationTimer != null) {
                        wheel.rotationTimer.cancel();
                    }
                    // The new timer gets 8000 and 20 with a speed of 50 and is stored on the
                    // wheel, so the next press can cancel it through rotationTimer.
                    WheelSpinTimer spinTimer = new WheelSpinTimer(8000L, 20L);
                    spinTimer.speed = 50.0F;
                    spinTimer.wheel = wheel;
                    wheel.rotationTimer = spinTimer;
                    spinTimer.start();

                } else {
                    // The message tells apart a day with no videos left from spins that can still
                    // be bought with a video.
                    showDialog(videoCount == 0 ? "Today Spin Over" : "Current spin is over, Get More Spin");
                }
            }
        });
    }

    /**
     * Builds a dialog that cannot be dismissed by back or outside taps, so its button is the only
     * way out. The button label follows videoCount like the messages do, and a banner ad is loaded
     * into the dialog before it is shown.
     */
    public final void showDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Spin_activity.this, R.style.CustomDialog);
        View dialogview = getLayoutInflater().inflate(R.layout.scratchdialoggetmoney, null);
        builder.setView(dialogview);
        builder.setCancelable(false);
        Button btnGetMoney = dialogview.findViewById(R.id.btnGetMoney);
        btnGetMoney.setText(videoCount == 0 ? "OK" : "Get More Spin");
        TextView txtmsg = dialogview.findViewById(R.id.txtmsg);
        txtmsg.setText(msg);

        LinearLayout banner_ad = dialogview.findViewById(R.id.lly_banner_dialog);
        adManager.loadBanner(banner_ad);

        AlertDialog alertDialog = builder.create();
        // The listener gets the created dialog so the button can close it.
        btnGetMoney.setOnClickListener(new DismissClickListener(Spin_activity.this, alertDialog));
        alertDialog.show();
    }
}
