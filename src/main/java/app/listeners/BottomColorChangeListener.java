/*
 * Receives live colour changes from the text colour wheel and ignores them; a colour only takes
 * effect through ok.
 */
package app.listeners;

import pickerview.ColorChangeListener;

public class BottomColorChangeListener implements ColorChangeListener {
    public BottomColorChangeListener(BottomColorAnimationListener parent) {
    }

    @Override
    public void onColorChanged(int selectedColor) {

    }
}
