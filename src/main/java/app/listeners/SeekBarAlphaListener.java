/*
 * Stores and previews the overlay opacity chosen on a seek bar: each progress change saves the raw
 * progress and its converted alpha, then sets previewOverlay's alpha.
 */
package app.listeners;

import android.widget.SeekBar;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.SettingActivity;
import app.ui.AppPreferences;

public class SeekBarAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingActivity activity;

    public SeekBarAlphaListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        AppPreferences prefs = activity.prefs;

        // The raw progress is kept under opacity1Key as text; the alpha from progressToAlpha goes
        // under opacityKey, also as text.
        prefs.preferences.edit().putString(prefs.opacity1Key, i + "").commit();

        prefs.preferences.edit().putString(prefs.opacityKey, activity.progressToAlpha(i) + "").commit();

        // getOpacity must return text that Float.parseFloat accepts, or this throws
        // NumberFormatException.
        float alpha = Float.parseFloat(activity.prefs.getOpacity());

        activity.previewOverlay.setAlpha(alpha);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
