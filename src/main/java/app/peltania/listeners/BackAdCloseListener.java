package app.peltania.listeners;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.BackActivity;

/**
 * The close callback does nothing; the activity argument is discarded.
 */
public class BackAdCloseListener extends Ma.j_2.a_2 {
    public BackAdCloseListener(BackActivity activity) {
    }

    public void a() {
    }
}
