/*
 * Receives live changes from the background colour wheel and ignores them; a colour only takes
 * effect through ok.
 */
package app.listeners;

import pickerview.ColorChangeListener;

public class TopColorChangeListener implements ColorChangeListener {
    public TopColorChangeListener(TopColorAnimationListener parent) {
    }

    @Override
    public void onColorChanged(int selectedColor) {

    }
}
