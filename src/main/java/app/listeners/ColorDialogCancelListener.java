/*
 * Handles the background colour dialog's cancel button with no action, leaving the saved colour as
 * it was.
 */
package app.listeners;

import android.content.DialogInterface;

public class ColorDialogCancelListener implements DialogInterface.OnClickListener {
    public ColorDialogCancelListener(TopColorAnimationListener parent) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
