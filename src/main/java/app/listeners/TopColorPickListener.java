/*
 * Applies a background colour confirmed in the picker: it is saved under opaColorKey, kept in the
 * activity's backgroundColor, and painted on both the colorPreviewOne swatch and previewOverlay.
 */
package app.listeners;

import android.content.DialogInterface;

import pickerdialog.ColorPickerListener;
import app.ui.AppPreferences;

public class TopColorPickListener implements ColorPickerListener {
    public final TopColorAnimationListener parent;

    public TopColorPickListener(TopColorAnimationListener parent) {
        this.parent = parent;
    }

    @Override
    public void onColorSelected(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {

        AppPreferences prefs = parent.parent.activity.prefs;

        // commit() writes synchronously, so the colour is stored under opaColorKey before the
        // views change.
        prefs.preferences.edit().putInt(prefs.opaColorKey, selectedColor).commit();

        // backgroundColor also seeds the wheel the next time TopColorAnimationListener opens the
        // picker.
        parent.parent.activity.backgroundColor = selectedColor;

        parent.parent.activity.colorPreviewOne.setBackgroundColor(parent.parent.activity.backgroundColor);

        // previewOverlay keeps the alpha set by SeekBarAlphaListener, since only its background
        // colour changes here.
        parent.parent.activity.previewOverlay.setBackgroundColor(parent.parent.activity.backgroundColor);
    }
}
