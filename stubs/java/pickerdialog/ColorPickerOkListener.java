package pickerdialog;

import android.content.DialogInterface;

// Stand-in for the colour picker library's OK button: hands the wheel's colour to the listener.
public class ColorPickerOkListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialogBuilder builder;
    public final ColorPickerListener listener;

    public ColorPickerOkListener(ColorPickerDialogBuilder builder, ColorPickerListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = builder.colorPickerView.selectedColor;
        listener.onColorSelected(dialog, color, new Integer[]{color});
    }
}
