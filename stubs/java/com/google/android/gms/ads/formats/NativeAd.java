package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

// Stand-in for the ad SDK's native ad, the base of the content and app-install ads: a headline,
// no video and no rating.
public abstract class NativeAd {
    public String headline;
    public VideoController videoController = new VideoController();

    public String getHeadline() {
        return headline;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public Double getStarRating() {
        // Always null here; the SDK gives the app's rating when it has one.
        return null;
    }

    public abstract static class Image {
    }
}
