/*
 * Chooses between AdMob and the Facebook Audience Network for banner, interstitial, native and
 * rewarded-video ads, using the other network as a fallback. The static adNetwork string picks the
 * primary network, and the static unit-id fields decide whether a network can serve a format; a
 * null or empty id skips that network. Each entry method passes the lowercased network name to a
 * per-network loader. On a load failure, a loader hands off to the other network only when that
 * name equals its own network, so a chain falls back at most once. Results reach the caller
 * through AdEventListener, RewardCallback or NativeAdCallback.
 */
package com.seldato.luckyspinwheel.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.seldato.luckyspinwheel.Splash_Screen;
import com.seldato.luckyspinwheel.adcore.AdListenerWrapper;
import com.seldato.luckyspinwheel.adcore.AdLoadRequestFactory;
import com.seldato.luckyspinwheel.adcore.AdLoaderBuilder;
import com.seldato.luckyspinwheel.adcore.AdLoaderOptions;
import com.seldato.luckyspinwheel.adcore.AdLoaderProxy;
import com.seldato.luckyspinwheel.adcore.AdsSdk;
import com.seldato.luckyspinwheel.adcore.NativeAdListenerProxy;
import com.seldato.luckyspinwheel.adcore.RewardItem;
import com.seldato.luckyspinwheel.adcore.RewardedVideoAdImpl;
import com.seldato.luckyspinwheel.adcore.RewardedVideoProvider;
import com.seldato.luckyspinwheel.adcore.UnifiedNativeAdImpl;
import com.seldato.luckyspinwheel.common.Preconditions;
import com.seldato.luckyspinwheel.logging.Logger;
import com.seldato.luckyspinwheel.mobileads.AdLoader;
import com.seldato.luckyspinwheel.mobileads.AdMobBannerView;
import com.seldato.luckyspinwheel.mobileads.AdRequestHolder;
import com.seldato.luckyspinwheel.mobileads.AdSizeHelper;
import com.seldato.luckyspinwheel.mobileads.GoogleAdListener;
import com.seldato.luckyspinwheel.mobileads.GoogleInterstitialAd;
import com.seldato.luckyspinwheel.mobileads.VideoController;
import com.seldato.luckyspinwheel.nativeads.GoogleNativeAd;
import com.seldato.luckyspinwheel.rewarded.GoogleRewardedVideoAd;
import com.seldato.luckyspinwheel.rewarded.GoogleRewardedVideoAdListener;
import com.seldato.realmoney.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance is tied to one Activity. The per-instance reward flags carry state from a rewarded
 * video's reward callback to its close callback, so a given instance should run only one rewarded
 * video at a time.
 */
public class AdManager {
    /**
     * Holds the most recent Facebook native ad requested by loadFacebookNative, replacing any
     * earlier one; showFacebookNativeAd renders it and does nothing while this is null.
     */
    public NativeAd facebookNativeAd;
    /**
     * When false, AdMob interstitial and rewarded requests carry the "npa" extra set to "1";
     * banner and native requests do not read this flag.
     */
    public boolean personalizedAds=false;
    /**
     * The ad unit ids are static, so every instance shares them. A null or empty id makes the
     * selection logic skip that network for that format.
     */
    public static String facebookBannerId="";
    public static String facebookInterstitialId="";
    public static String facebookNativeId="";
    public static   String facebookRewardedId="";
    public static   String admobBannerId="";
    public static   String admobInterstitialId="";
    public static   String admobNativeId="";
    /**
     * Copied once, when this class is initialised, so a later change to
     * Splash_Screen.rewardedAdUnitId is not seen here unless this field is assigned again.
     */
    public static   String admobRewardedId= Splash_Screen.rewardedAdUnitId;

    /**
     * Matched case-insensitively against "admob" and "facebook". loadBanner and preloadNativeAd
     * treat null as "Admob". showInterstitialAd and showRewardedAd call toLowerCase on it
     * directly, so it must be non-null before they run.
     */
    public static String adNetwork="";

    /**
     * Set by the AdMob onRewarded callback, and read and cleared when that ad closes to decide the
     * result.
     */
    public boolean rewardGranted=false;
    /**
     * Set by the Facebook completion callback, and read and cleared when that ad closes to decide
     * the result.
     */
    public boolean rewardCompleted=false;

    /**
     * Used by every rewarded-video path. Only the three-argument constructor sets it, so instances
     * built otherwise must not show rewarded ads.
     */
    public RewardCallback rewardCallback;
    public  Activity activity;

    /**
     * Rebuilt on every loadNativeAd call. The loaded listener reads its delegate's isLoading state
     * to decide when the batch has finished.
     */
    public AdLoader nativeAdLoader;

    /**
     * Receives onAdResult once an interstitial flow ends, whether the ad closed, failed or was
     * skipped.
     */
    public AdEventListener callback;

    /**
     * Collects the AdMob native ads delivered by the current loadNativeAd call. It is replaced
     * with a fresh list at the start of each call, so callers should read it after
     * onNativeResult(true, "google").
     */
    public List<GoogleNativeAd> nativeAdList = new ArrayList<>();

    /**
     * Loads AdMob native ads for admobNativeId. The listeners are attached to the loader proxy
     * first, then the proxy's delegate is wrapped in an AdLoader and the request is sent, so the
     * callbacks are in place before any response. On failure it may fall back to
     * loadFacebookNative.
     */
    public void loadNativeAd(Context context, String network, NativeAdCallback callback){
        // Drops ads from any earlier call, so the list only reflects this request.
        nativeAdList=new ArrayList<>();
        AdRequestHolder adRequest;


        Preconditions.checkNotNull(context, "context cannot be null");

        AdLoaderProxy adLoader = new AdLoaderBuilder(AdsSdk.instance.service, context, admobNativeId, new AdLoaderOptions()).build(context,false);

        // Called when a native ad is loaded.
        GoogleNativeAd.OnLoadedListener onLoadedListener = new GoogleNativeAd.OnLoadedListener(){
            @Override
            public void onNativeAdLoaded(GoogleNativeAd nativeAd) {
                // Each delivered ad is kept first; the success callback may come later, after
                // further ads arrive.
                nativeAdList.add(nativeAd);
                boolean isLoading;
                try {
                    // The result is reported only once the loader says it is no longer loading, so
                    // the caller gets one success callback after the batch rather than one per ad.
                    // If the check throws, it is treated as finished, so the callback still fires.
                    isLoading = nativeAdLoader.delegate.isLoading();
                } catch (RemoteException e) {
                    Logger.warn("Failed to check if ad is loading.", e);
                    isLoading = false;
                }
                if(!isLoading){
                    callback.onNativeResult(true,"google");
                }
            }
        };

        try {
            adLoader.setNativeAdListener(new NativeAdListenerProxy(onLoadedListener));
        } catch (RemoteException e) {
            Logger.warn("Failed to add google native ad listener", e);
        }
        // Failure path. With network "admob" and a Facebook native id set, it hands off to
        // Facebook and returns without reporting. Otherwise it reports onNativeResult(false,
        // "google").
        GoogleAdListener adListener = new GoogleAdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Fall back to Facebook when the AdMob request fails.
                if (network.equals("admob")) {
                    if (facebookNativeId != null && !facebookNativeId.equals("")) {
                        // The same network name is passed on, and the Facebook error handler only
                        // falls back when the name is "facebook", so a Facebook failure here ends
                        // the chain.
                        loadFacebookNative(context, network, callback);
                        return;
                    }
                }
                callback.onNativeResult(false, "google");
                Log.e("getnativesize", "  ::get error");
                Log.e("getnativesize", "The previous native ad failed to load. Attempting to load another.");
            }
        };

        try {
            adLoader.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            Logger.warn("Failed to set AdListener.", e);
        }


        // Cleared before the rebuild, so a failed build leaves it null rather than pointing at the
        // previous request's loader.
        nativeAdLoader=null;
        try {
                nativeAdLoader = new AdLoader(context, adLoader.getDelegate());
        } catch (RemoteException e) {
            Logger.error("Failed to build AdLoader.", e);

        }

        // Native requests always use this plain builder with one test device and no npa extra,
        // whatever personalizedAds says.
        AdRequestHolder.AdRequestBuilder requestBuilder = new AdRequestHolder.AdRequestBuilder();
        requestBuilder.params.testDevices.add("C41C4B6529AA02E0BB82FA8FEF85EF56");
        adRequest = requestBuilder.build();

        try {
            // Uses the wrapped loader's delegate and context, which the listener attached above
            // belongs to.
            nativeAdLoader.delegate.loadAd(AdLoadRequestFactory.create(nativeAdLoader.context, adRequest.request), 1);
        } catch (RemoteException e) {
            Logger.error("Failed to load ads.", e);
        }
    }


    /**
     * Picks the primary network's native loader, or the other network's when the primary id is
     * empty. If neither id is set, or adNetwork names neither network, nothing loads and the
     * callback never fires. For example, adNetwork "Facebook" with an empty Facebook id and an
     * AdMob id set calls loadNativeAd with "facebook". A failure there then reports false without
     * trying Facebook.
     */
    public void preloadNativeAd(Context context, NativeAdCallback callback){
        String network="Admob";
        if(adNetwork!=null){
            network=adNetwork;
        }


        if(network!=null && (network.toLowerCase().equals("admob") || network.toLowerCase().equals("Admob"))) {
            if( admobNativeId!=null && !admobNativeId.equals("")){
                loadNativeAd(context,network.toLowerCase(),callback);
            }else if(facebookNativeId!=null && !facebookNativeId.equals("")){
                loadFacebookNative(context,network.toLowerCase(),callback);
            }
        }else if(network!=null && (network.toLowerCase().equals("facebook") || network.toLowerCase().equals("Facebook"))) {
            if( facebookNativeId!=null && !facebookNativeId.equals("")){
                loadFacebookNative(context,network.toLowerCase(),callback);
            }else if(admobNativeId!=null && !admobNativeId.equals("")){
                loadNativeAd(context,network.toLowerCase(),callback);
            }
        }
    }

    /**
     * Same selection as preloadNativeAd, for banners. No callback is involved, and when neither id
     * is set or the network is unknown the holder is left as it was.
     */
    public void loadBanner(LinearLayout adHolder){
        String network="Admob";
        if(adNetwork!=null){
            network=adNetwork;
        }

        if(network!=null && (network.toLowerCase().equals("admob") || network.toLowerCase().equals("Admob"))) {
            if( admobBannerId!=null && !admobBannerId.equals("")){
                loadAdmobBanner(network.toLowerCase(),adHolder);
            }else if(facebookBannerId!=null && !facebookBannerId.equals("")){
                loadFacebookBanner(network.toLowerCase(),adHolder);
            }
        }else if(network!=null && (network.toLowerCase().equals("facebook") || network.toLowerCase().equals("Facebook"))) {
            if( facebookBannerId!=null && !facebookBannerId.equals("")){
                loadFacebookBanner(network.toLowerCase(),adHolder);
            }else if(admobBannerId!=null && !admobBannerId.equals("")){
                loadAdmobBanner(network.toLowerCase(),adHolder);
            }
        }
    }


    /**
     * Sets only the activity. callback and rewardCallback stay null, which suits banner and native
     * ads, since neither path uses them.
     */
    @SuppressLint("CommitPrefEdits")
    public AdManager(Activity activity){
        this.activity=activity;

    }

    /**
     * Leaves rewardCallback null, so this form supports interstitials but not rewarded videos.
     */
    @SuppressLint("CommitPrefEdits")
    public AdManager(Activity activity,AdEventListener callback){
        this.activity=activity;
        this.callback=callback;
    }

    /**
     * The only constructor that sets rewardCallback, which showRewardedAd and its loaders require.
     */
    @SuppressLint("CommitPrefEdits")
    public AdManager(Activity activity,AdEventListener callback,RewardCallback rewardCallback){
        this.activity=activity;
        this.callback=callback;
        this.rewardCallback=rewardCallback;
    }


    /**
     * Shows a 50dp-high Facebook banner in the holder, replacing its contents. On error it tries
     * AdMob only when the network passed in is "facebook".
     */
    public void loadFacebookBanner(String network,LinearLayout adHolder){
        AdSettings.addTestDevice("1a39b78a-df0f-4f67-9583-56d61598b5c2");
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, facebookBannerId, AdSize.BANNER_HEIGHT_50);

// Add the ad view to the ad container
        adHolder.removeAllViews();
        // The holder is cleared just before this, so it keeps at most one banner, including when a
        // failed AdMob banner hands over to this one.
        adHolder.addView(adView);

// Request an ad
        adView.loadAd();
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // Ad error callback
                if (network.equals("facebook")) {
                    // Falls back only if an AdMob banner id exists; otherwise the holder keeps the
                    // failed, empty Facebook view.
                    if (admobBannerId != null && !admobBannerId.equals("")) {
                        loadAdmobBanner(network, adHolder);
                    }
                }

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                // Ad impression logged callback
            }
        });


    }


    /**
     * Creates a new Facebook native ad in facebookNativeAd and reports the outcome through the
     * callback. On error with network "facebook" it falls back to AdMob when an AdMob native id is
     * set, and reports false otherwise.
     */
    public void loadFacebookNative(Context context,String network, NativeAdCallback callback ){
        AdSettings.addTestDevice("1a39b78a-df0f-4f67-9583-56d61598b5c2");
        facebookNativeAd = new NativeAd(context, facebookNativeId);
        facebookNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load


                if (network.equals("facebook")) {
                    if (admobNativeId != null && !admobNativeId.equals("")) {
                        // Passing "facebook" on means a later AdMob failure reports false instead
                        // of returning here, which ends the chain.
                        loadNativeAd(context, network, callback);
                    } else {
                        callback.onNativeResult(false, "facebook");
                    }
                }else{
                    callback.onNativeResult(false, "facebook");
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                callback.onNativeResult(false,"facebook");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Loading is started only after the listener is attached, so no callback is missed.
        facebookNativeAd.loadAd();

    }
    /**
     * Inflates the bank_ad_unit layout into the holder and binds the stored Facebook native ad to
     * it. Only the title and the call-to-action button are registered as clickable; the media and
     * icon views are passed separately for the SDK to fill. Call this after the ad has loaded.
     */
    public  void showFacebookNativeAd(Context context,LinearLayout facebookAdHolder){
        if(facebookNativeAd!=null) {
            // Create native UI using the ad metadata
            NativeAd ad = facebookNativeAd;
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with attachToRoot false, so the layout takes the holder's layout params but
            // is added by hand after the holder is cleared.
            LinearLayout adNativeLayout = (LinearLayout) inflater.inflate(R.layout.bank_ad_unit, facebookAdHolder, false);
            // Add the Ad view into the ad container.
            facebookAdHolder.removeAllViews();
            facebookAdHolder.addView(adNativeLayout);

// Create an AdChoicesView and add it to the ad choices container
            LinearLayout adChoicesContainer = adNativeLayout.findViewById(R.id.lly_ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(context, ad, true);
            // Index 0 puts the AdChoices view before anything else in its container.
            adChoicesContainer.addView(adChoicesView, 0);

            AdIconView nativeAdIcon = adNativeLayout.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adNativeLayout.findViewById(R.id.tv_native_ad_title);
            MediaView nativeAdMedia = adNativeLayout.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adNativeLayout.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adNativeLayout.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adNativeLayout.findViewById(R.id.tv_native_ad_sponsored_label);
            Button nativeAdCallToAction = adNativeLayout.findViewById(R.id.native_ad_call_to_action);


// Set the Text.
            nativeAdTitle.setText(ad.getAdvertiserName());
            nativeAdBody.setText(ad.getAdBodyText());
            nativeAdSocialContext.setText(ad.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when an ad has no call to action.
            nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(ad.getAdCallToAction());
            sponsoredLabel.setText(ad.getSponsoredTranslation());

// Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

// Register the Title and CTA button to listen for clicks.
            ad.registerViewForInteraction(
                    adNativeLayout,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
        }
    }


    /**
     * Loads a new Facebook interstitial and shows it as soon as it loads. The caller's onAdResult
     * arrives when the ad is dismissed, or on an error with no AdMob fallback. code, event and
     * eventData are passed back unchanged.
     */
    public void loadFacebookInterstitial(String network, int code, String event, String eventData, LoadingDialog.LoadingDialogBuilder dialog){
        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, facebookInterstitialId);
        AdSettings.addTestDevice("1a39b78a-df0f-4f67-9583-56d61598b5c2");
// Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

                if (dialog != null) {
                    dialog.dismiss();
                }
                // Reporting on dismissal lets the caller continue only after the user has closed
                // the ad.
                callback.onAdResult(code,event,eventData);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                if (network.equals("facebook")) {
                    if (admobInterstitialId != null && !admobInterstitialId.equals("")) {
                        // Hands over with network "facebook", so a failed AdMob interstitial
                        // reports its result instead of returning here.
                        showAdmobInterstitial(network, code, event, eventData, dialog);
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        callback.onAdResult(code, event, eventData);
                    }
                }else{
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    callback.onAdResult(code,event,eventData);
                }


            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Show the ad when it's loaded
                if (dialog != null) {
                    dialog.dismiss();
                }
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }
        });

        interstitialAd.loadAd();

    }



    /**
     * Builds an AdMob banner whose size comes from the screen width in dp, then places it in the
     * holder, replacing its contents. On failure it tries Facebook only when the network passed in
     * is "admob".
     */
    public void loadAdmobBanner(String network,LinearLayout adHolder) {
  AdMobBannerView mAdView = new AdMobBannerView(activity);
        AdRequestHolder.AdRequestBuilder requestBuilder = new AdRequestHolder.AdRequestBuilder();
        requestBuilder.params.testDevices.add("C41C4B6529AA02E0BB82FA8FEF85EF56");
        AdRequestHolder adRequest = requestBuilder.build();
        mAdView.setAdUnitId(admobBannerId);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp and truncates. For example, 1080 px at density 2.625 gives 411.43,
        // stored as 411.
        int adWidth = (int) (widthPixels / density);

        // The ad width is the full screen width in dp.
        mAdView.setAdSize(AdSizeHelper.getAdSize(activity, adWidth));
        adHolder.removeAllViews();
        adHolder.addView(mAdView);
        // The listener is attached after this call; the failure fallback depends on it.
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new GoogleAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Passes "admob" on, and the Facebook banner only falls back when given
                // "facebook", so the chain stops after one switch.
                if (network.equals("admob")) {
                    if (facebookBannerId != null && !facebookBannerId.equals("")) {
                        loadFacebookBanner(network, adHolder);
                    }
                }

            }

            @Override

            public void onAdOpened() {

            }



            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdImpression() {

            }


        });


    }
    /**
     * Loads an AdMob interstitial, shows it when it loads, and reports onAdResult when it closes.
     * A failure with network "admob" and a Facebook id set hands over to Facebook; any other
     * failure reports at once. The dialog, if given, is dismissed before showing or reporting.
     */
    public void showAdmobInterstitial(String network, int code, String event, String eventData, LoadingDialog.LoadingDialogBuilder dialog){
        GoogleInterstitialAd interstitialAd = new GoogleInterstitialAd(activity);
        AdRequestHolder adRequest;
        if (personalizedAds) {
            AdRequestHolder.AdRequestBuilder requestBuilder = new AdRequestHolder.AdRequestBuilder();
            requestBuilder.params.testDevices.add("C41C4B6529AA02E0BB82FA8FEF85EF56");
            adRequest = requestBuilder.build();
        } else {
            // A non-personalized request adds the "npa" = "1" extra for the AdMob adapter;
            // otherwise it matches the personalized request.
            Bundle npaBundle = new Bundle();
            npaBundle.putString("npa", "1");
            AdRequestHolder.AdRequestBuilder requestBuilder = new AdRequestHolder.AdRequestBuilder();
            requestBuilder.addNetworkExtras(AdMobAdapter.class, npaBundle);
            requestBuilder.params.testDevices.add("C41C4B6529AA02E0BB82FA8FEF85EF56");
            adRequest = requestBuilder.build();
        }
        interstitialAd.setAdUnitId(admobInterstitialId);
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new GoogleAdListener() {
            @Override
            public void onAdLoaded() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                callback.onAdResult(code, event, eventData);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (network.equals("admob")) {
                    if (facebookInterstitialId != null && !facebookInterstitialId.equals("")) {
                        // Returning here leaves the dialog and the result to the Facebook path, so
                        // the caller gets one onAdResult, not two.
                        loadFacebookInterstitial(network, code, event, eventData, dialog);
                        return;
                    }
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                callback.onAdResult(code, event, eventData);
            }
        });
    }

    /**
     * Loads a new Facebook rewarded video, shows it on load, and reports "true" on close only if
     * completion was signalled. event is only forwarded to the AdMob fallback.
     */
    public void loadFacebookRewardedVideo(String network,String event,LoadingDialog.LoadingDialogBuilder dialog){
        AdSettings.addTestDevice("1a39b78a-df0f-4f67-9583-56d61598b5c2");
        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(activity, facebookRewardedId);
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Rewarded video ad failed to load
                if (network.equals("facebook")) {
                    if (admobRewardedId != null && !admobRewardedId.equals("")) {
                        // Hands over with network "facebook", so an AdMob failure ends with
                        // "false" instead of coming back here.
                        showRewardedVideo(network, event, dialog);
                    } else {
                        if (rewardedVideoAd != null) {
                            // Releases the failed ad before reporting, in both error branches.
                            rewardedVideoAd.destroy();
                        }

                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Log.e("videoad==", error.getErrorMessage());
                        rewardCallback.onRewardResult("false");
                    }
                }else{
                    if (rewardedVideoAd != null) {
                        rewardedVideoAd.destroy();
                    }

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Log.e("videoad==", error.getErrorMessage());
                    rewardCallback.onRewardResult("false");
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad loaded callback. Now you can show the ad.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The loading dialog is dismissed first, so it does not sit over the video.
                rewardedVideoAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video ad impression
            }

            @Override
            public void onRewardedVideoCompleted() {
                // The video has been played to the end, so the reward is earned
                rewardCompleted=true;
                Log.e("videoad==","onRewardedVideoCompleted");
            }

            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed
                if (dialog != null) {
                    dialog.dismiss();
                }
                if(rewardCompleted){
                    rewardCallback.onRewardResult("true");
                }else{
                    rewardCallback.onRewardResult("false");
                }
                // Cleared so that the next video on this instance must be completed too.
                rewardCompleted=false;

            }
        };

        rewardedVideoAd.setAdListener(rewardedVideoAdListener);
        rewardedVideoAd.loadAd();

    }


    /**
     * Shows an interstitial from the primary network, or from the other network when the primary
     * id is empty. When neither id is set, or adNetwork names neither network, it dismisses the
     * dialog and calls onAdResult straight away, so the caller always gets a result even with no
     * ad.
     */
    public void showInterstitialAd(int code, String event, String eventData,boolean showDialog){
        // The dialog is always built and passed down, but only shown when showDialog is true;
        // dismissing one that was never shown is part of every path.
        LoadingDialog.LoadingDialogBuilder dialog = new LoadingDialog.LoadingDialogBuilder(activity);

        dialog.message = "";
        if(showDialog) {
            dialog.cancelable = false;
            dialog.show();
        }
        String network = adNetwork.toLowerCase();



        if(network!=null && (network.toLowerCase().equals("admob") || network.toLowerCase().equals("Admob"))) {
            if( admobInterstitialId!=null && !admobInterstitialId.equals("")){
                showAdmobInterstitial(network.toLowerCase(),code,event,eventData,dialog);
            }else if(facebookInterstitialId!=null && !facebookInterstitialId.equals("")){
                loadFacebookInterstitial(network.toLowerCase(),code,event,eventData,dialog);
            }else{
                // No interstitial id for either network, so the caller's flow continues
                // immediately.
                dialog.dismiss();
                callback.onAdResult(code,event,eventData);
            }
        }else if(network!=null && (network.toLowerCase().equals("facebook") || network.toLowerCase().equals("Facebook"))) {
            if( facebookInterstitialId!=null && !facebookInterstitialId.equals("")){
                Log.e("getresponsedata",":::     call facebook");
                loadFacebookInterstitial(network.toLowerCase(),code,event,eventData,dialog);
            }else if(admobInterstitialId!=null && !admobInterstitialId.equals("")){
                showAdmobInterstitial(network.toLowerCase(),code,event,eventData,dialog);
            }else{
                dialog.dismiss();
                callback.onAdResult(code,event,eventData);
            }
        }else{
            // An unrecognised network name skips ads entirely but still reports the result.
            dialog.dismiss();
            callback.onAdResult(code,event,eventData);
        }
        Log.e("callinterstitial","app_iv_start");
    }

    /**
     * Rewarded counterpart of showInterstitialAd. It chooses the network the same way and reports
     * "false" through rewardCallback when no rewarded id is usable or the network is unknown.
     */
    public void showRewardedAd(String event, boolean showDialog){
        LoadingDialog.LoadingDialogBuilder dialog = new LoadingDialog.LoadingDialogBuilder(activity);
        dialog.message = "Loading...";

        if(showDialog) {
            dialog.cancelable = false;
            dialog.show();
        }
        // Lowercased without a null check, so adNetwork must be set before this is called.
        String network = adNetwork.toLowerCase();

                        if(network!=null && (network.toLowerCase().equals("admob") || network.toLowerCase().equals("Admob"))) {
                            if( admobRewardedId!=null && !admobRewardedId.equals("")){
                                // AdMob is tried first here; its failure handler may still switch
                                // to Facebook when a Facebook id is set.
                                showRewardedVideo(network.toLowerCase(),event,dialog);
                            }else if(facebookRewardedId!=null && !facebookRewardedId.equals("")){
                                loadFacebookRewardedVideo(network.toLowerCase(),event,dialog);
                            }else{
                                dialog.dismiss();
                                rewardCallback.onRewardResult("false");
                            }
                        }else if(network!=null && (network.toLowerCase().equals("facebook") || network.toLowerCase().equals("Facebook"))) {
                            if( facebookRewardedId!=null && !facebookRewardedId.equals("")){
                                Log.e("getresponsedata",":::     call facebook");
                                loadFacebookRewardedVideo(network.toLowerCase(),event,dialog);
                            }else if(admobRewardedId!=null && !admobRewardedId.equals("")){
                                showRewardedVideo(network.toLowerCase(),event,dialog);
                            }else{
                                dialog.dismiss();
                                rewardCallback.onRewardResult("false");
                            }
                        }else{
                            dialog.dismiss();
                            rewardCallback.onRewardResult("false");

                        }

        Log.e("callinterstitial","app_iv_start");
    }

    /**
     * Gets the shared rewarded-video instance for the activity, loads it with admobRewardedId,
     * shows it on load, and reports through rewardCallback when it closes. If no instance is
     * returned, it goes straight to the Facebook fallback or reporting rules without loading.
     */
    public void showRewardedVideo(String network, String event, LoadingDialog.LoadingDialogBuilder dialog){

         RewardedVideoProvider videoProvider = RewardedVideoProvider.getInstance();
     // Comes from a provider singleton, so the same ad object may be reused across calls; the
     // listener set below replaces any earlier one.
     final GoogleRewardedVideoAd rewardedVideoAd = videoProvider.getRewardedVideoAd(activity);
      if(rewardedVideoAd!=null) {
          AdRequestHolder adRequest;
          if(personalizedAds){
              AdRequestHolder.AdRequestBuilder requestBuilder = new AdRequestHolder.AdRequestBuilder();
              requestBuilder.params.testDevices.add("C41C4B6529AA02E0BB82FA8FEF85EF56");
              adRequest = requestBuilder.build();
          }else{
              // Same non-personalized extra as the interstitial request.
              Bundle npaBundle = new Bundle();
              npaBundle.putString("npa", "1");
              AdRequestHolder.AdRequestBuilder requestBuilder = new AdRequestHolder.AdRequestBuilder();
              requestBuilder.addNetworkExtras(AdMobAdapter.class, npaBundle);
              requestBuilder.params.testDevices.add("C41C4B6529AA02E0BB82FA8FEF85EF56");
              adRequest = requestBuilder.build();
          }
          // The load and listener calls need the implementation type, so the provider is expected
          // to return a RewardedVideoAdImpl.
          RewardedVideoAdImpl rewardedVideoAdImpl = (RewardedVideoAdImpl) rewardedVideoAd;
          rewardedVideoAdImpl.loadAd(admobRewardedId, adRequest.request);
          rewardedVideoAdImpl.setRewardedVideoAdListener(new GoogleRewardedVideoAdListener() {
              @Override
              public void onRewardedVideoAdClosed() {
                  Log.e("videoad==","onRewardedVideoAdClosed");
                  // rewardGranted is set only by onRewarded, so closing before the reward reports
                  // "false".
                  if(rewardGranted){
                        rewardCallback.onRewardResult("true");
                    }else{
                        rewardCallback.onRewardResult("false");
                    }
                  // Cleared so that the next video on this instance must be earned too.
                  rewardGranted=false;
              }

              @Override
              public void onRewardedVideoAdOpened() {

              }

              @Override
              public void onRewardedVideoStarted() {

              }

              @Override
              public void onRewardedVideoAdLoaded() {
                    // The dialog is dismissed before showing, so it does not cover the video.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                 ((RewardedVideoAdImpl) rewardedVideoAd).show();
              }

              @Override
              public void onRewardedVideoAdFailedToLoad(final int i) {
                  if (network.equals("admob")) {
                      if (facebookRewardedId != null && !facebookRewardedId.equals("")) {
                          // Passes "admob" on, so a Facebook failure reports "false" without
                          // returning to AdMob.
                          loadFacebookRewardedVideo(network, event, dialog);
                      } else {
                          if (dialog != null) {
                              dialog.dismiss();
                          }
                          rewardCallback.onRewardResult("false");
                      }
                  }else{
                      if (dialog != null) {
                          dialog.dismiss();
                      }
                      rewardCallback.onRewardResult("false");
                  }
              }

              @Override
              public void onRewarded(RewardItem rewardItem) {
                  if (dialog != null) {
                      dialog.dismiss();
                  }
                    Log.e("videoad==","onRewarded");
                    // Only records the grant; the result is reported when the ad closes.
                    rewardGranted=true;
              }

              @Override
              public void onRewardedVideoCompleted() {
                  Log.e("videoad==", "onRewardedVideoCompleted");
              }

              @Override
              public void onRewardedVideoAdLeftApplication() {

              }
          });
      }else{
          // No rewarded-video instance was available. The same fallback rule applies, but the
          // reporting branches pass the event string itself to onRewardResult.
          if (network.equals("admob")) {
              if (facebookRewardedId != null && !facebookRewardedId.equals("")) {
                  loadFacebookRewardedVideo(network, event, dialog);
              }else {
                  if (dialog != null) {
                      dialog.dismiss();
                  }
                  rewardCallback.onRewardResult(event);
              }
          }else{
              if (dialog != null) {
                  dialog.dismiss();
              }
              rewardCallback.onRewardResult(event);
          }
      }


     }



    /**
     * Binds a loaded AdMob native ad to a UnifiedNativeAdView whose asset views are found by id.
     * Each optional asset is hidden when null: text views, price, store and rating use INVISIBLE
     * to keep their space, and the icon uses GONE. The ad is attached only after every asset view
     * is set.
     */
    public void populateUnifiedNativeView(GoogleNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.tv_ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.iv_ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        TextView headlineView = (TextView) adView.getHeadlineView();
        // The headline is read through the implementation's delegate, because it is a remote call
        // that can throw.
        UnifiedNativeAdImpl nativeAdImpl = (UnifiedNativeAdImpl) nativeAd;
        String headline = null;
        try {
            // If this throws, headline stays null and the headline view is cleared.
            headline = nativeAdImpl.delegate.getHeadline();
        } catch (RemoteException e) {
            Logger.error("", e);
        }
        headlineView.setText(headline);

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
           ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon check reads the implementation's icon field directly; its drawable fills the
        // image view.
        if (((UnifiedNativeAdImpl) nativeAd).icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((UnifiedNativeAdImpl) nativeAd).icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            // The rating is converted from Double to float for the RatingBar and shown only after
            // it is set.
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registers the ad with the view after the assets are bound, so the view is complete when
        // the ad is attached.
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();

        // Lifecycle callbacks are only attached for ads with video; the end-of-video handler takes
        // no action.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });
        }
    }

}
