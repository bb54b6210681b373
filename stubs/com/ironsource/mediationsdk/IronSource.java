// Stand-in for the ironSource mediation SDK (not served here): init makes offerwall and rewarded video available, loadInterstitial the interstitial; show prints one line.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static String appKey;
    private static String interstitialKey;
    private static boolean interstitialReady;
    private static boolean offerwallAvailable;
    private static boolean rewardedVideoAvailable;

    /**
     * Here both become available at once, unlike the real SDK, which loads them from the network
     * first.
     */
    public static void init(Activity activity, String appKey) {
        IronSource.appKey = appKey;
        offerwallAvailable = true;
        rewardedVideoAvailable = true;
    }

    /**
     * Listeners are discarded here, so none is ever called, unlike the real SDK.
     */
    public static void setInterstitialListener(InterstitialListener listener) {
    }

    public static void setOfferwallListener(OfferwallListener listener) {
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
    }

    public static void loadInterstitial() {
        interstitialKey = appKey;
        interstitialReady = true;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showInterstitial(String placementName) {
        if (interstitialReady) {
            System.out.println("ironsource interstitial shown: " + interstitialKey);
        }
    }

    public static void showOfferwall(String placementName) {
        if (offerwallAvailable) {
            System.out.println("ironsource offerwall shown: " + appKey);
        }
    }

    public static void showRewardedVideo(String placementName) {
        if (rewardedVideoAvailable) {
            System.out.println("ironsource rewarded video shown: " + appKey);
        }
    }
}
