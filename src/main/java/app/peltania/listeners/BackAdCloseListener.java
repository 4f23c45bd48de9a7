package app.peltania.listeners;

import com.google.android.gms.ads.VideoController;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.BackActivity;

/**
 * The video-end callback does nothing; the activity argument is discarded.
 */
public class BackAdCloseListener extends VideoController.VideoLifecycleCallbacks {
    public BackAdCloseListener(BackActivity activity) {
    }

    public void onVideoEnd() {
    }
}
