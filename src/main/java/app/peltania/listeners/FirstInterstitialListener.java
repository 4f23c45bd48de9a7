package app.peltania.listeners;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;

/**
 * Listener with no behaviour; the activity argument is not stored.
 */
public class FirstInterstitialListener extends Ma.b_2 {

    public FirstInterstitialListener(FirstActivity activity) {

    }

    @Override
    public void a(int i) {

    }
}
