package com.google.android.gms.ads;

// Stand-in for the ad SDK's video options: placeholder ads have no video, so nothing is set.
public class VideoOptions {
    public VideoOptions(Builder builder, Object unused) {
    }

    public static class Builder {
    }
}
