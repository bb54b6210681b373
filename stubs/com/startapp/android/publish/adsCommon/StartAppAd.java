// Stand-in for the StartApp SDK (not served here): load marks the ad ready, showAd prints one line.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd {
    public enum AdMode {
        OFFERWALL,
        REWARDED_VIDEO
    }

    private String appId;
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void loadAd(AdMode mode) {
        appId = StartAppSDK.appId;
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(AdDisplayListener listener) {
        if (ready) {
            System.out.println("startapp ad shown: " + appId);
        }
    }

    public void close() {
        ready = false;
    }
}
