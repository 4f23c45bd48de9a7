package app.listeners;

import android.view.animation.Animation;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.SampleCropActivity;

/**
 * Runs confirmCrop only when the animation ends, so the crop finishes after the animation has
 * played.
 */
public class SampleCropAnimationListener implements Animation.AnimationListener {

    public final SampleCropActivity activity;

    public SampleCropAnimationListener(SampleCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.confirmCrop();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
