package com.google.android.gms.ads;

// Stand-in for the ad SDK's ad listener: subclasses override the events they care about.
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
