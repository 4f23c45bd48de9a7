/*
 * On a long press of the dialer's backspace button, plays the owner's click animation and makes
 * the number field clear once that animation ends.
 */
package app.contacts;

import android.view.View;

public class ClearButtonLongClickListener implements View.OnLongClickListener {
    
				public final DialerFragment owner;
				
				public ClearButtonLongClickListener(final DialerFragment owner) {
												
								this.owner = owner;
				}
				
				@Override
				public boolean onLongClick(final View v) {
        owner.backspaceButton.startAnimation(owner.clickAnimation);

        owner.clickAnimation
                        .setAnimationListener(new ClearTextAnimationListener(
                                        ClearButtonLongClickListener.this));
        // Returning true consumes the long press, so no ordinary click follows.
        return true;
    }
}
