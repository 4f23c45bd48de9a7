/*
 * Toggles the key touch sound once the third row's click animation ends, taking soundSwitch as the
 * source of truth.
 */
package app.listeners;

import android.view.animation.Animation;
import android.widget.Toast;

public class KeySoundToggleAnimationListener implements Animation.AnimationListener {

    public final KeySoundClickListener parent;

    public KeySoundToggleAnimationListener(KeySoundClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The switch's current state sets the direction: checked becomes off, unchecked becomes
        // on, and the switch, the setting stored through setSound and a toast all follow the new
        // state.
        if (parent.activity.soundSwitch.isChecked()) {
            parent.activity.soundSwitch.setChecked(false);

            parent.activity.prefs.setSound(false);

            Toast.makeText(parent.activity, "Key Touch Sound Off", Toast.LENGTH_SHORT).show();
        } else {
            parent.activity.soundSwitch.setChecked(true);

            parent.activity.prefs.setSound(true);

            Toast.makeText(parent.activity, "Key Touch Sound On", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
