package app.peltania.listeners;

import android.util.Log;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.SplashActivity;

/**
 * Listener for the splash interstitial; only the loaded and closed callbacks act, and the activity
 * argument is not kept.
 */
public class SplashInterstitialListener extends Ma.b_2 {

    public SplashInterstitialListener(SplashActivity activity) {
    }

    public void a(int i) {
    }

    public void d() {
        Log.e("---", "Ads Loaded");
    }

    public void e() {
    }

    public void a() {
        Log.e("---", "Ads Close");
        // Load the next interstitial once this one is closed
        Ma.i_2 ads = SplashActivity.interstitialAd;
        Ma.d_2 request = new Ma.d_2.a_2().a();
        ads.a.a(request.a);
    }

    public void c() {
    }
}
