/*
 * Applies the font tapped in the font dialog grid: the chosen entry of fontFiles is saved under
 * textStyleKey, copied to the activity's fontFileName, applied with applyTypeface, and the dialog
 * is closed.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.ui.AppPreferences;
import app.ui.RecyclerItemClickListener;

public class FontItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

    public final FontDialogAnimationListener parent;

    public final Dialog dialog;

    public FontItemClickListener(FontDialogAnimationListener parent, Dialog dialog) {
        this.parent = parent;

        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {

        // An exception anywhere in the block, such as a position outside fontFiles, is printed and
        // the remaining steps are skipped, so the dialog stays open.
        try {
            Log.e("-----font", "" + parent.parent.activity.fontFiles[position]);

            AppPreferences prefs = parent.parent.activity.prefs;
            prefs.preferences.edit().putString(prefs.textStyleKey, parent.parent.activity.fontFiles[position]).commit();

            parent.parent.activity.fontFileName = parent.parent.activity.fontFiles[position];

            parent.parent.activity.applyTypeface();

            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
