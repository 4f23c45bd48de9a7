package com.google.android.gms.ads;

// Stand-in for the ad SDK's ad request: built empty, as the callers build it.
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
