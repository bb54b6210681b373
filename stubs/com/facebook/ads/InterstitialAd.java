// Stand-in for the Facebook Audience Network SDK (not served here): load marks the ad ready, show prints one line.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            System.out.println("facebook ad shown: " + placementId);
        }
    }

    public void destroy() {
        loaded = false;
    }
}
