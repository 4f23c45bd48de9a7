/*
 * Filters the dialer's contact suggestions on each text change and shows the list, hiding it again
 * when the text is empty.
 */
package app.contacts;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SearchTextWatcher implements TextWatcher {
    
	
				public final DialerFragment owner;
	
				public SearchTextWatcher(final DialerFragment owner) {
					
								this.owner = owner;
				}
				
				@Override
				public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
						
				}
				
	 @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
                final int count) {
            if (owner.contactAdapter != null) {
                owner.contactAdapter.getFilter().filter(s);
                owner.contactList.setVisibility(View.VISIBLE);
            }
            // This check runs after the filter block, so empty text ends with the list hidden even
            // though it was just made visible; with no adapter, non-empty text leaves the
            // visibility as it was.
            if (s.length() == 0) {
                owner.contactList.setVisibility(View.GONE);
            }
            
        }
        
        @Override
								public void afterTextChanged(final Editable s) {
								}
				
}
