/*
 * Removes the last character of the dialer's number field when an animation ends, and writes the
 * shortened text to the owner's typedNumber so the field and that string stay equal. When the
 * field is already empty it calls the owner's updateNumberField instead. The start and repeat
 * callbacks do nothing.
 */
package app.contacts;

import android.view.animation.Animation;

public class BackspaceAnimationListener implements Animation.AnimationListener {
    
	
																public final DialerFragment owner;
	
																public BackspaceAnimationListener(final DialerFragment owner) {
						
																				this.owner = owner;
																}

																@Override
																public void onAnimationEnd(final Animation animation) {
																				final String currentPhoneNumber =
                                        owner.phoneNumberField.getText()
                                                        .toString();
                        if (currentPhoneNumber.length() > 0) {
                                // An empty field would make length() - 1 equal -1 and substring
                                // would throw, which is why the length check comes first. For
                                // example, "5551" becomes "555".
                                final String newPhoneNumber =
                                                currentPhoneNumber.substring(0,
                                                                currentPhoneNumber.length() - 1);
                                owner.phoneNumberField.setText(newPhoneNumber);
                                owner.typedNumber = newPhoneNumber;
                                // position cursor after typed number
                                owner.phoneNumberField.setSelection(owner.phoneNumberField
                                                .length());
                        } else {
                                owner.updateNumberField();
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
