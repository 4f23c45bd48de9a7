package com.google.android.gms.ads.formats;

// Stand-in for the ad SDK's native content ad and its loaded-listener.
public abstract class NativeContentAd extends NativeAd {
    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
