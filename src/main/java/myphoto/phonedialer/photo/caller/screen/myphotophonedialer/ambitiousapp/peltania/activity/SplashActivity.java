/*
 * Runs once at start. The shared ad is created and begins loading before the delayed navigation is
 * posted, so loading overlaps the splash wait. The main-looper Handler runs SplashNavigateTask
 * after the delay whether or not the ad has loaded.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.peltania.listeners.SplashInterstitialListener;
import app.peltania.listeners.SplashNavigateTask;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;

/**
 * The start: shows the splash, loads the interstitial that the other screens show, and after
 * SPLASH_DELAY ms opens FirstActivity through SplashNavigateTask.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Length of the splash wait in milliseconds; Launcher advances the main looper by exactly this
     * much to reach the next screen.
     */
    public static final int SPLASH_DELAY = 2500;

    /**
     * Static, so every screen shows the same ad; SplashInterstitialListener loads the next one
     * each time it closes.
     */
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Each onCreate replaces the shared static ad, so a recreated splash starts a fresh
        // instance and a fresh load.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new SplashInterstitialListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigateTask(this), SPLASH_DELAY);
    }
}
