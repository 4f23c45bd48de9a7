package com.google.android.gms.ads;

import android.content.Context;

// Stand-in for the ad SDK's interstitial: it loads at once, and show() reports opened, then closed.
public class InterstitialAd {
    public AdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        // Fires at once inside loadAd, unlike the SDK's asynchronous load.
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
