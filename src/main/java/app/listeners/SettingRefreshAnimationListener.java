/*
 * Calls SettingActivity.openChangeTheme after the second row's click animation ends, so that
 * action waits for the press animation; the start and repeat callbacks are empty.
 */
package app.listeners;

import android.view.animation.Animation;

public class SettingRefreshAnimationListener implements Animation.AnimationListener {

    public final SettingClickListener parent;

    public SettingRefreshAnimationListener(SettingClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        parent.activity.openChangeTheme();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
