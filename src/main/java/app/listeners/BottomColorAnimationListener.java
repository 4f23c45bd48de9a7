/*
 * Opens the text colour picker once the press animation on the fifth settings row finishes;
 * BottomColorClickListener starts that animation and attaches this listener. The dialog's ok
 * button goes through ColorPickerOkListener to BottomColorPickListener, which stores and applies
 * the choice, and cancel goes to ColorPickerCancelListener.
 */
package app.listeners;

import android.view.animation.Animation;

import pickerview.ColorPickerStyle;
import pickerdialog.ColorPickerDialogBuilder;
import pickerdialog.ColorPickerOkListener;

public class BottomColorAnimationListener implements Animation.AnimationListener {
    public final BottomColorClickListener parent;

    public BottomColorAnimationListener(BottomColorClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        ColorPickerDialogBuilder colorBuilder = new ColorPickerDialogBuilder(parent.activity);

        colorBuilder.setTitle("Choose color");

        // Seeds the wheel with the colour in use now, so reopening the picker starts from the last
        // confirmed choice.
        colorBuilder.initialColor[0] = parent.activity.textColor;

        colorBuilder.wheelType(ColorPickerStyle.ColorPickerShape.FLOWER);

        colorBuilder.colorPickerView.setDensity(12);

        colorBuilder.colorPickerView.addOnColorChangedListener(new BottomColorChangeListener(this));

        BottomColorPickListener pickListener = new BottomColorPickListener(this);

        colorBuilder.builder.setPositiveButton("ok", new ColorPickerOkListener(colorBuilder, pickListener));

        colorBuilder.builder.setNegativeButton("cancel", new ColorPickerCancelListener(this));

        colorBuilder.build().show();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
