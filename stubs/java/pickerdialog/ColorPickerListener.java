package pickerdialog;

import android.content.DialogInterface;

// Stand-in for the colour picker library's OK callback: the picked colour and all the dialog's colours.
public interface ColorPickerListener {
    void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
