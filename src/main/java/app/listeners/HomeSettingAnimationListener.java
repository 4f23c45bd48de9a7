/*
 * Bridges an animation's end to HomeActivity. Start and repeat are ignored, and the end callback
 * calls openSetting once each time the animation finishes.
 */
package app.listeners;

import android.view.animation.Animation;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.HomeActivity;

/**
 * Opens settings only when the animation ends, so the screen changes after it has played.
 */
public class HomeSettingAnimationListener implements Animation.AnimationListener {

    /**
     * Kept for the listener's lifetime, so the activity can still be reached when the animation
     * finishes.
     */
    public final HomeActivity activity;

    public HomeSettingAnimationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.openSetting();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
