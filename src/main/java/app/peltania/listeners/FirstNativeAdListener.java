/*
 * Ad callback that takes a FirstActivity but keeps nothing from it. A failed load is received and
 * ignored, and other events use AdListener's defaults.
 */
package app.peltania.listeners;

import com.google.android.gms.ads.AdListener;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;

/**
 * Listener with no behaviour; the activity argument is not stored.
 */
public class FirstNativeAdListener extends AdListener {

    public FirstNativeAdListener(FirstActivity activity) {

    }

    @Override
    public void onAdFailedToLoad(int i) {

    }
}
