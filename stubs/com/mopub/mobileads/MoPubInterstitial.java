// Stand-in for the MoPub SDK (not served here): load marks the ad ready, show prints one line.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final String adUnitId;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The listener is ignored, so no callback ever fires, unlike MoPub, which reports load results
     * and display events through it.
     */
    public void setInterstitialAdListener(InterstitialAdListener listener) {
    }

    public void load() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (ready) {
            System.out.println("mopub ad shown: " + adUnitId);
        }
    }

    public void destroy() {
        ready = false;
    }
}
