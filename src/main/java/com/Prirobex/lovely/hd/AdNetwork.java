package com.Prirobex.lovely.hd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.apptracker.android.listener.AppModuleListener;
import com.apptracker.android.track.AppTracker;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.sql.Date;

/**
 * Static holder for one ad network chosen by name, with at most one ad object per network kept at
 * a time and shared across the app. Every click handler adds to a per-day counter in the
 * "filtered" preferences file, and clicksToday reads that counter back.
 */
public class AdNetwork {

    private static Activity activity;
    private static Context appContext;
    private static int initCount;
    private static String network;
    private static MoPubInterstitial mopubInterstitial;
    private static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    private static AdRequest admobRequest;
    private static StartAppAd startAppAd;
    private static InterstitialAd facebookInterstitial;

    /**
     * The name is lowercased so that it matches the lowercase switch cases whatever case the
     * caller uses. It must be set before load, isReady, destroy or show can pick a network. A
     * null argument throws here.
     */
    public static void setNetwork(String net) {
        network = net.toLowerCase();
    }

    /**
     * After this, isReady reports not ready until load runs again. The ad objects themselves
     * are left in place.
     */
    public static void resetLoads() {
        initCount = 0;
    }

    /**
     * Creates the ad for the current network with the given unit or app id and starts loading it.
     * The activity is kept statically and is later used to show ads and to launch disorders. Any
     * exception, including one from an unset network, is printed and swallowed.
     */
    public static void load(String id, Activity activity_) {
        try {
            activity = activity_;
            appContext = activity_;
            // The count goes up before the switch runs, so it counts calls rather than successful
            // loads.
            initCount++;
            switch (network) {
                case "admob":
                    admobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity_);
                    admobInterstitial.setAdUnitId(id);
                    admobRequest = new AdRequest.Builder().build();
                    admobInterstitial.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                        }

                        public void onAdOpened() {
                        }

                        public void onAdClosed() {
                        }

                        // This listener has no click callback, so leaving the app is counted as a
                        // click. The key is the prefix plus today's java.sql.Date, which formats
                        // as yyyy-mm-dd in local time, with the dashes removed. That gives prefix
                        // + yyyymmdd, so the count restarts each local day. getLong defaults to 0,
                        // so the first click stores 1.
                        public void onAdLeftApplication() {
                            String thisDate = "metacritic" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                            SharedPreferences sharedPref = appContext.getSharedPreferences("filtered", Context.MODE_PRIVATE);
                            SharedPreferences.Editor myEditor = sharedPref.edit();
                            myEditor.putLong(thisDate, sharedPref.getLong(thisDate, 0) + 1);
                            myEditor.apply();
                        }

                        public void onAdFailedToLoad(int code) {
                            Toast toast = Toast.makeText(appContext, "demanding: " + code, Toast.LENGTH_LONG);
                            toast.show();
                        }
                    });
                    admobInterstitial.loadAd(admobRequest);
                    break;
                case "facebook":
                    facebookInterstitial = new InterstitialAd(activity_, id);
                    facebookInterstitial.setAdListener(new InterstitialAdListener() {
                        public void onInterstitialDisplayed(Ad ad) {
                        }

                        public void onInterstitialDismissed(Ad ad) {
                        }

                        public void onError(Ad ad, AdError d) {
                            Toast toast = Toast.makeText(appContext, "demanding: " + d.getErrorMessage(), Toast.LENGTH_LONG);
                            toast.show();
                        }

                        public void onAdLoaded(Ad ad) {
                        }

                        // Same file and per-day key as every other network, so clicks from all
                        // networks add up into one daily total.
                        public void onAdClicked(Ad ad) {
                            String thisDate = "metacritic" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                            SharedPreferences sharedPref = appContext.getSharedPreferences("filtered", Context.MODE_PRIVATE);
                            SharedPreferences.Editor myEditor = sharedPref.edit();
                            myEditor.putLong(thisDate, sharedPref.getLong(thisDate, 0) + 1);
                            myEditor.apply();
                        }

                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                    facebookInterstitial.loadAd();
                    break;
                case "mopub":
                    SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(id).build();
                    // The completion callback is empty. The interstitial below is created and
                    // loaded right away rather than after initialization finishes.
                    MoPub.initializeSdk(activity, sdkConfiguration, new SdkInitializationListener() {
                        @Override
                        public void onInitializationFinished() {
                        }
                    });

                    mopubInterstitial = new MoPubInterstitial(activity, id);
                    mopubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                        @Override
                        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                        }

                        @Override
                        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                            Toast toast = Toast.makeText(activity, "vishesh " + errorCode.toString(), Toast.LENGTH_LONG);
                            toast.show();
                        }

                        @Override
                        public void onInterstitialShown(MoPubInterstitial interstitial) {
                        }

                        @Override
                        public void onInterstitialClicked(MoPubInterstitial interstitial) {
                            String thisDate = "metacritic" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                            SharedPreferences sharedPref = appContext.getSharedPreferences("filtered", Context.MODE_PRIVATE);
                            SharedPreferences.Editor myEditor = sharedPref.edit();
                            myEditor.putLong(thisDate, sharedPref.getLong(thisDate, 0) + 1);
                            myEditor.apply();
                        }

                        @Override
                        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                        }
                    });
                    mopubInterstitial.load();
                    break;
                case "startapp":
                    // Splash and auto interstitials are turned off so that StartApp shows ads only
                    // when show asks for them. Consent of type "pas" is recorded as false,
                    // stamped with the current time.
                    StartAppSDK.init(activity, id, false);
                    StartAppSDK.setUserConsent(activity, "pas", System.currentTimeMillis(), false);
                    StartAppAd.disableSplash();
                    StartAppAd.disableAutoInterstitial();

                    startAppAd = new StartAppAd(activity);
                    // The same startAppAd field serves both StartApp modes: this case loads an
                    // offerwall and the next case loads a rewarded video.
                    startAppAd.loadAd(StartAppAd.AdMode.OFFERWALL);
                    break;
                case "startapp_reward":
                    StartAppSDK.init(activity, id, false);
                    StartAppSDK.setUserConsent(activity, "pas", System.currentTimeMillis(), false);
                    StartAppAd.disableSplash();
                    StartAppAd.disableAutoInterstitial();

                    startAppAd = new StartAppAd(activity);
                    startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
                    break;
                case "leadbolt_reward":
                    AppTracker.setModuleListener(new AppModuleListener() {
                        public void onModuleLoaded(String type) {
                        }

                        public void onModuleFailed(String type, String error, boolean willRetry) {
                        }

                        public void onModuleClosed(String type, boolean fullyWatched) {
                        }

                        public void onModuleClicked(String type) {
                            String thisDate = "metacritic" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                            SharedPreferences sharedPref = appContext.getSharedPreferences("filtered", Context.MODE_PRIVATE);
                            SharedPreferences.Editor myEditor = sharedPref.edit();
                            myEditor.putLong(thisDate, sharedPref.getLong(thisDate, 0) + 1);
                            myEditor.apply();
                        }

                        public void onModuleCached(String type) {
                        }
                    });
                    AppTracker.startSession(appContext, id, true);
                    // The "reward" module is only cached here. isReady checks readiness under the
                    // same name and show displays it.
                    AppTracker.loadModuleToCache(appContext, "reward");
                    break;
                case "ironsource":
                    IronSource.init(activity_, id);
                    IronSource.setInterstitialListener(new InterstitialListener() {
                        /**
                         * Invoked when Interstitial Ad is ready to be shown after load function was called.
                         */
                        public void onInterstitialAdReady() {
                        }

                        /**
                         * invoked when there is no Interstitial Ad available after calling load function.
                         */
                        @Override
                        public void onInterstitialAdLoadFailed(IronSourceError error) {
                            Toast toast = Toast.makeText(appContext, "Error: " + error.getErrorCode() + " " + error.getErrorMessage(), Toast.LENGTH_LONG);
                            toast.show();
                        }

                        /**
                         * Invoked when the Interstitial Ad Unit is opened
                         */
                        @Override
                        public void onInterstitialAdOpened() {

                        }

                        /*
                         * Invoked when the ad is closed and the user is about to return to the application.
                         */
                        @Override
                        public void onInterstitialAdClosed() {
                            // Loading again on close lets the next isReady call find a ready
                            // interstitial without calling load again.
                            IronSource.loadInterstitial();
                        }

                        /**
                         * Invoked when the ad was opened and shown successfully.
                         */
                        @Override
                        public void onInterstitialAdShowSucceeded() {

                        }

                        /**
                         * Invoked when the ad failed to show.
                         *
                         * @param error - An object which represents the reason of showInterstitial failure.
                         */
                        @Override
                        public void onInterstitialAdShowFailed(IronSourceError error) {

                        }

                        /**
                         * Invoked when the end user clicked on the interstitial ad.
                         */
                        @Override
                        public void onInterstitialAdClicked() {

                        }
                    });
                    IronSource.loadInterstitial();
                    break;
                case "ironsource_offer":
                    // Nothing is loaded explicitly for the offerwall. isReady asks the SDK for
                    // availability instead.
                    IronSource.init(activity_, id);
                    IronSource.setOfferwallListener(new OfferwallListener() {

                        /**
                         * Invoked when the user is about to return to the application after closing the Publisher's Offer wall.
                         */
                        @Override
                        public void onOfferwallClosed() {

                        }

                        /**
                         * @param error - A IronSourceError object which represents the reason of 'showOfferwall' failure.
                         */
                        @Override
                        public void onOfferwallShowFailed(IronSourceError error) {

                        }

                        @Override
                        public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
                            return true;
                        }

                        @Override
                        public void onGetOfferwallCreditsFailed(IronSourceError error) {

                        }

                        /**
                         * Invoked when there is a change in the Offer wall availability status.
                         *
                         * @param available - value will change to true when Offer walls are available.
                         *                  You can then show the Offer wall by calling to 'showOfferwall' api
                         *                  value will change to false when the Offer walls aren't available.
                         */
                        @Override
                        public void onOfferwallAvailable(boolean available) {

                        }

                        /**
                         * Invoked when the Offer wall successfully loads for the user, after calling the 'showOfferwall' api.
                         */
                        @Override
                        public void onOfferwallOpened() {

                        }
                    });
                    break;
                case "ironsource_reward":
                    // Every rewarded video handler is empty, so this class grants no reward and
                    // counts no clicks for this network.
                    IronSource.init(activity_, id);
                    IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                        /**
                         * Invoked when an ad was opened and about to be presented to the end-user
                         */
                        @Override
                        public void onRewardedVideoAdOpened() {

                        }

                        /**
                         * Invoked when the ad was opened and shown successfully.
                         */
                        @Override
                        public void onRewardedVideoAdStarted() {

                        }

                        /**
                         * Invoked when the video ad finishes playing.
                         */
                        @Override
                        public void onRewardedVideoAdEnded() {

                        }

                        /**
                         * Invoked when the video ad is closed.
                         */
                        @Override
                        public void onRewardedVideoAdClosed() {

                        }

                        /**
                         * Invoked when the user completed the video and should be rewarded.
                         *
                         * @param placement - the Placement the user completed a video from.
                         */
                        @Override
                        public void onRewardedVideoAdRewarded(Placement placement) {

                        }

                        /**
                         * Invoked when the RewardedVideo failed to show
                         *
                         * @error the reason of show failure.
                         */
                        @Override
                        public void onRewardedVideoAdShowFailed(IronSourceError error) {

                        }

                        /**
                         * Invoked when the video ad was clicked.
                         */
                        @Override
                        public void onRewardedVideoAdClicked(Placement placement) {

                        }

                        /**
                         * Invoked when there is a change in the rewarded video availability status.
                         */
                        @Override
                        public void onRewardedVideoAvailabilityChanged(boolean available) {

                        }
                    });

                    break;
                default:
                    // For an unknown name only a message is printed. No ad is created, but
                    // initCount has already been incremented.
                    System.out.println("murakami");
            }
        } catch (Exception e) {
            System.out.println("uber");
        }
    }

    /**
     * Reports whether the current network's ad can be shown. Returns false before any load call
     * since the last resetLoads, for an unknown network name, and whenever the check throws.
     */
    public static boolean isReady() {
        try {
            if (initCount == 0)
                return false;
            switch (network) {
                case "admob":
                    return admobInterstitial.isLoaded();
                case "facebook":
                    return facebookInterstitial.isAdLoaded();
                case "mopub":
                    return mopubInterstitial.isReady();
                case "startapp":
                    return startAppAd.isReady();
                case "startapp_reward":
                    return startAppAd.isReady();
                case "leadbolt_reward":
                    return AppTracker.isAdReady("reward");
                case "ironsource":
                    return IronSource.isInterstitialReady();
                case "ironsource_offer":
                    return IronSource.isOfferwallAvailable();
                case "ironsource_reward":
                    return IronSource.isRewardedVideoAvailable();
                default:
                    System.out.println("murakami");
                    return false;
            }
        } catch (Exception e) {
            System.out.println("uber");
            return false;
        }
    }

    /**
     * A nonzero waitMillis first opens disorders with that wait under "upagupta". The ad is shown
     * only when that screen returns through onActivityResult. Zero shows the ad immediately.
     * Request code 789 must match the one onActivityResult checks.
     */
    public static void showAfterWait(long waitMillis) {
        try {
            if (waitMillis != 0) {
                Intent intent = new Intent(appContext, disorders.class);
                intent.putExtra("upagupta", waitMillis);
                activity.startActivityForResult(intent, 789);
            } else {
                show();
            }
        } catch (Exception e) {
            System.out.println("uber occurred");
        }
    }

    /**
     * Only Facebook, MoPub and StartApp objects are released here. The other networks are torn
     * down by nothing in this class. Does nothing when no network is set.
     */
    public static void destroy(){
        if (network!=null){
            switch (network) {
                case "admob":
                    break;
                case "facebook":
                    if (facebookInterstitial!=null)
                        facebookInterstitial.destroy();
                    break;
                case "mopub":
                    if (mopubInterstitial!=null)
                        mopubInterstitial.destroy();
                    break;
                case "startapp":
                    startAppAd.close();
                    break;
                case "startapp_reward":
                    startAppAd.close();
                    break;
                case "leadbolt_reward":
                    break;
                case "ironsource":
                    break;
                case "ironsource_offer":
                    break;
                case "ironsource_reward":
                    break;
                default:
                    System.out.println("converted");
            }
        }
    }

    /**
     * The host activity's onActivityResult must forward here. Any result other than RESULT_OK,
     * such as a cancel, leaves the ad unshown.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 789) {
            if (resultCode == Activity.RESULT_OK) {
                show();
            }
        }
    }

    /**
     * Shows the ad that load started for the current network. Readiness is not checked here.
     * IronSource uses its default placement names.
     */
    static void show() {
        switch (network) {
            case "admob":
                if (admobInterstitial != null)
                    admobInterstitial.show();
                break;
            case "facebook":
                if (facebookInterstitial != null)
                    facebookInterstitial.show();
                break;
            case "mopub":
                mopubInterstitial.show();
                break;
            case "startapp":
                startAppAd.showAd(new AdDisplayListener() {

                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        String thisDate = "metacritic" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                        SharedPreferences sharedPref = appContext.getSharedPreferences("filtered", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myEditor = sharedPref.edit();
                        myEditor.putLong(thisDate, sharedPref.getLong(thisDate, 0) + 1);
                        myEditor.apply();
                    }

                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                });
                break;
            case "startapp_reward":
                startAppAd.showAd(new AdDisplayListener() {

                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }

                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        String thisDate = "metacritic" + new Date(System.currentTimeMillis()).toString().replace("-", "");
                        SharedPreferences sharedPref = appContext.getSharedPreferences("filtered", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myEditor = sharedPref.edit();
                        myEditor.putLong(thisDate, sharedPref.getLong(thisDate, 0) + 1);
                        myEditor.apply();
                    }

                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                    }
                });
                break;
            case "leadbolt_reward":
                // For Leadbolt, loadModule is the call that displays the cached "reward" module.
                AppTracker.loadModule(appContext, "reward");
                break;
            case "ironsource":
                IronSource.showInterstitial("DefaultInterstitial");
                break;
            case "ironsource_offer":
                IronSource.showOfferwall("DefaultOfferWall");
                break;
            case "ironsource_reward":
                IronSource.showRewardedVideo("DefaultRewardedVideo");
                break;
            default:
                System.out.println("murakami");
        }
    }

    /**
     * Returns today's click total across all networks, or 0 if none were recorded. It reads
     * through the given activity rather than the stored context, so it works even before
     * load has run.
     */
    public static long clicksToday(Activity act) {
        String thisDate = "metacritic" + new Date(System.currentTimeMillis()).toString().replace("-", "");
        SharedPreferences sharedPref = act.getSharedPreferences("filtered",Context.MODE_PRIVATE);
        return sharedPref.getLong(thisDate,0);
    }
}
