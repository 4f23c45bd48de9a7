/*
 * Reacts to the key sound switch being toggled: the new checked state is written through
 * prefs.setSound and a short toast reports it.
 */
package app.listeners;

import android.widget.CompoundButton;
import android.widget.Toast;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.SettingActivity;

public class KeySoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public KeySoundCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

        // Each change writes the preference at once, so the stored value follows every flip of the
        // switch.
        if (checked) {
            activity.prefs.setSound(true);

            Toast.makeText(activity, "Key Touch Sound On", Toast.LENGTH_SHORT).show();
        } else {
            activity.prefs.setSound(false);

            Toast.makeText(activity, "Key Touch Sound Off", Toast.LENGTH_SHORT).show();
        }
    }
}
