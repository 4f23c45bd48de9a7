/*
 * Plays the shared click animation on the sixth settings row and attaches
 * FontDialogAnimationListener, which builds and shows the font picker dialog when the animation
 * ends.
 */
package app.listeners;

import android.view.View;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.SettingActivity;

public class FontClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public FontClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.rowSix.startAnimation(activity.clickAnimation);

        activity.clickAnimation.setAnimationListener(new FontDialogAnimationListener(this));
    }
}
