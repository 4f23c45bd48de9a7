/*
 * Animation listener that waits for an animation on the first screen to finish and then opens
 * MoreActivity; the start and repeat callbacks do nothing.
 */
package app.peltania.listeners;

import android.content.Intent;
import android.view.animation.Animation;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.MoreActivity;

public class FirstFadeToMoreListener implements Animation.AnimationListener {
    public final FirstActivity activity;

    public FirstFadeToMoreListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Starting the screen in onAnimationEnd lets the animation play out fully before the
        // screen changes.
        this.activity.startActivity(new Intent(this.activity, MoreActivity.class));
    }
}
