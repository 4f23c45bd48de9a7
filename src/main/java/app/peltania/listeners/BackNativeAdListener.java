/*
 * AdListener subclass whose only override ignores a failed ad load, so nothing happens when a load
 * fails.
 */
package app.peltania.listeners;

import com.google.android.gms.ads.AdListener;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.BackActivity;

/**
 * Listener with no behaviour; the activity argument is not stored.
 */
public class BackNativeAdListener extends AdListener {
    public BackNativeAdListener(BackActivity activity) {
    }

    public void onAdFailedToLoad(int i) {
    }
}
