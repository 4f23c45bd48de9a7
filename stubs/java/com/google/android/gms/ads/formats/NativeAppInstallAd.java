package com.google.android.gms.ads.formats;

// Stand-in for the ad SDK's native app-install ad and its loaded-listener.
public abstract class NativeAppInstallAd extends NativeAd {
    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
