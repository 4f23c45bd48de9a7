/*
 * Waits for an animation to end before acting on the DialerFragment. It then refreshes the number
 * field and starts a call, going through the permission request on newer Android versions.
 */
package app.contacts;

import android.os.Build;
import android.view.animation.Animation;

public class CallAnimationListener implements Animation.AnimationListener {
    
	
	/**
	 * The fragment whose typedNumber and call methods are used when the animation finishes.
	 */
	public final DialerFragment owner;
				
				public CallAnimationListener(final DialerFragment owner) {
						
								this.owner = owner;
				}

				@Override
				public void onAnimationEnd(final Animation animation) {
        // The field is refreshed first; a call is attempted only when typedNumber is not empty.
        owner.updateNumberField();

        if (owner.typedNumber.length() > 0) {
            // From API 23 the call goes through the permission request; earlier versions call
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                owner.requestCallPermission();
            } else {
                owner.placeCall();
            }

        }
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
