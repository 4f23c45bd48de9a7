/*
 * When an animation on the first screen ends, this listener moves on to the next screen, asking
 * for runtime permissions first where the platform needs it.
 */
package app.peltania.listeners;

import android.os.Build;
import android.view.animation.Animation;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;

public class FirstFadeToPermissionListener implements Animation.AnimationListener {
    public final FirstActivity activity;

    public FirstFadeToPermissionListener(FirstActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // Runtime permissions exist only from API 23 (M); older versions grant them at install, so
        // the check with tag "1" is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.activity.checkPermissions("1");
        } else {
            this.activity.openNextScreen();
        }
    }
}
