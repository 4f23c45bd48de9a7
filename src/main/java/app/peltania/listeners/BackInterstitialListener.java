package app.peltania.listeners;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.BackActivity;

/**
 * Listener with no behaviour; the activity argument is not stored.
 */
public class BackInterstitialListener extends Ma.b_2 {
    public BackInterstitialListener(BackActivity activity) {
    }

    public void a(int i) {
    }
}
