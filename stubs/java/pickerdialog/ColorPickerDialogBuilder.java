package pickerdialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;

import pickerview.ColorPickerStyle;
import pickerview.ColorPickerView;

// Stand-in for the colour picker library's dialog builder: an AlertDialog around a ColorPickerView
// that starts on initialColor[0]; callers add the buttons on builder.
public class ColorPickerDialogBuilder {
    public AlertDialog.Builder builder;
    public ColorPickerView colorPickerView;
    public Integer[] initialColor = {Color.WHITE};

    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerStyle.ColorPickerShape shape) {
        colorPickerView.shape = shape;
        return this;
    }

    public AlertDialog build() {
        colorPickerView.selectedColor = initialColor[0];
        builder.setView(colorPickerView);
        return builder.create();
    }
}
