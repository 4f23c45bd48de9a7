/*
 * Handles the text colour dialog's cancel button without any action, so textColor and its stored
 * value stay unchanged.
 */
package app.listeners;

import android.content.DialogInterface;

public class ColorPickerCancelListener implements DialogInterface.OnClickListener {
    public ColorPickerCancelListener(BottomColorAnimationListener parent) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
