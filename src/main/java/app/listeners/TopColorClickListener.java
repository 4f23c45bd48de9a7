/*
 * Plays the shared click animation on the fourth settings row and attaches
 * TopColorAnimationListener, so the background colour dialog opens only after the animation ends.
 */
package app.listeners;

import android.view.View;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.SettingActivity;

public class TopColorClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public TopColorClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rowFour.startAnimation(activity.clickAnimation);
        activity.clickAnimation.setAnimationListener(new TopColorAnimationListener(this));
    }
}
