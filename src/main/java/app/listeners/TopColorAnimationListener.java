/*
 * Opens the background colour picker once the fourth settings row's click animation ends, starting
 * the wheel from the activity's backgroundColor. Ok goes through ColorPickerOkListener to
 * TopColorPickListener, which stores and applies the choice, and cancel goes to
 * ColorDialogCancelListener.
 */
package app.listeners;

import android.view.animation.Animation;

import pickerview.ColorPickerStyle;
import pickerdialog.ColorPickerDialogBuilder;
import pickerdialog.ColorPickerOkListener;

public class TopColorAnimationListener implements Animation.AnimationListener {

    public final TopColorClickListener parent;

    public TopColorAnimationListener(TopColorClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        ColorPickerDialogBuilder colorBuilder = new ColorPickerDialogBuilder(parent.activity);

        colorBuilder.setTitle("Choose color");

        colorBuilder.initialColor[0] = parent.activity.backgroundColor;

        colorBuilder.wheelType(ColorPickerStyle.ColorPickerShape.FLOWER);

        // Uses the same FLOWER wheel and density 12 as the text colour picker, so both dialogs
        // look alike.
        colorBuilder.colorPickerView.setDensity(12);

        colorBuilder.colorPickerView.addOnColorChangedListener(new TopColorChangeListener(this));

        TopColorPickListener pickListener = new TopColorPickListener(this);

        colorBuilder.builder.setPositiveButton("ok", new ColorPickerOkListener(colorBuilder, pickListener));

        colorBuilder.builder.setNegativeButton("cancel", new ColorDialogCancelListener(this));

        // Each finished animation builds a new dialog, so nothing from an earlier picker is
        // reused.
        colorBuilder.build().show();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
