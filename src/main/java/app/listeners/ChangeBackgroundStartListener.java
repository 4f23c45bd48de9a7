/*
 * Starts ChangeBackgroundActivity from the settings activity after the first row's click animation
 * ends; the start and repeat callbacks do nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.animation.Animation;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.ChangeBackgroundActivity;

public class ChangeBackgroundStartListener implements Animation.AnimationListener {

    public final ChangeBackgroundClickListener parent;

    public ChangeBackgroundStartListener(ChangeBackgroundClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Launching from onAnimationEnd rather than from the click lets the row's press animation
        // play out before the new screen covers it.
        parent.activity.startActivity(new Intent(parent.activity, ChangeBackgroundActivity.class));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
