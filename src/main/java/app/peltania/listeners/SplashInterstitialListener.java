/*
 * Ad listener for the splash interstitial that logs loads and closes and, each time the ad is
 * closed, requests a fresh ad into the static SplashActivity.interstitialAd so one can be ready
 * for the next show.
 */
package app.peltania.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.SplashActivity;

public class SplashInterstitialListener extends AdListener {

    public SplashInterstitialListener(SplashActivity activity) {
    }

    /**
     * A failed load is not retried here; only a close starts a new request.
     */
    public void onAdFailedToLoad(int i) {
    }

    public void onAdLoaded() {
        Log.e("---", "Ads Loaded");
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
        Log.e("---", "Ads Close");
        // Load the next interstitial once this one is closed
        InterstitialAd ads = SplashActivity.interstitialAd;
        AdRequest request = new AdRequest.Builder().build();
        ads.loadAd(request);
    }

    public void onAdLeftApplication() {
    }
}
