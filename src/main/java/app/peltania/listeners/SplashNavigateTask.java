package app.peltania.listeners;

import android.content.Intent;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.SplashActivity;

public class SplashNavigateTask implements Runnable {

    public final SplashActivity activity;

    public SplashNavigateTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Start the next screen and finish the splash before any interstitial, so back never
        // returns here; it shows only when isLoaded() is true.
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), FirstActivity.class));
        this.activity.finish();
        if (SplashActivity.interstitialAd.isLoaded()) {
            SplashActivity.interstitialAd.show();
        }
    }
}
