/*
 * Empties the dialer's number field and resets typedNumber to "" when the animation ends. It
 * reaches the DialerFragment through the owner field of the long-click listener.
 */
package app.contacts;

import android.view.animation.Animation;

public class ClearTextAnimationListener implements Animation.AnimationListener {
    
	
				public final ClearButtonLongClickListener owner;

				public ClearTextAnimationListener(final ClearButtonLongClickListener owner) {

								this.owner = owner;
				}
				@Override
    public void onAnimationEnd(final Animation animation) {
        owner.owner.phoneNumberField.setText("");
        owner.owner.typedNumber = "";
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
        // Do nothing.
    }

    @Override
    public void onAnimationStart(final Animation animation) {
        // Do nothing.
    }
				
}
