/*
 * Video lifecycle callback that overrides only the end event, with an empty body; other lifecycle
 * events keep the library's default handling.
 */
package app.peltania.listeners;

import com.google.android.gms.ads.VideoController;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.BackActivity;

/**
 * The video-end callback does nothing; the activity argument is discarded.
 */
public class BackVideoEndListener extends VideoController.VideoLifecycleCallbacks {
    public BackVideoEndListener(BackActivity activity) {
    }

    public void onVideoEnd() {
    }
}
