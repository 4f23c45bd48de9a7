/*
 * Applies a colour confirmed in the text colour dialog: it saves it under textColorKey, copies it
 * to the activity's textColor, paints the colorPreviewTwo swatch and calls applyTextColor.
 */
package app.listeners;

import android.content.DialogInterface;

import pickerdialog.ColorPickerListener;
import app.ui.AppPreferences;

public class BottomColorPickListener implements ColorPickerListener {
    public final BottomColorAnimationListener parent;

    public BottomColorPickListener(BottomColorAnimationListener parent) {
        this.parent = parent;
    }

    @Override
    public void onColorSelected(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
        AppPreferences prefs = parent.parent.activity.prefs;
        prefs.preferences.edit().putInt(prefs.textColorKey, selectedColor).commit();
        // Updating textColor here makes the next picker opened by BottomColorAnimationListener
        // start from this colour.
        parent.parent.activity.textColor = selectedColor;
        parent.parent.activity.colorPreviewTwo.setBackgroundColor(parent.parent.activity.textColor);
        parent.parent.activity.applyTextColor();
    }
}
