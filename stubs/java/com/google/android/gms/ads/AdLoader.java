package com.google.android.gms.ads;

import android.content.Context;

import adinternal.AdLoaderBuilder;

// Stand-in for the ad SDK's native ad loader: a request goes to the builder's listeners.
public class AdLoader {
    public final AdLoaderBuilder builder;

    public AdLoader(Context context, AdLoaderBuilder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        builder.deliver(request);
    }
}
