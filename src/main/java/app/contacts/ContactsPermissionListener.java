/*
 * Receives Dexter's result for the contacts permission request and starts a new ContactLoadTask in
 * the fragment only when every permission was granted and the tag is "1". When a rationale is due,
 * the request continues without showing one.
 */
package app.contacts;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class ContactsPermissionListener implements MultiplePermissionsListener {
				
				public final ContactsFragment owner;
				public final String tag;
				
				public ContactsPermissionListener(ContactsFragment owner, String tag) {
								this.owner = owner;
								this.tag = tag;
    }

				@Override 
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
						token.continuePermissionRequest();
				}

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
				
						// A denial or any other tag loads nothing and leaves the list empty.
						if(report.areAllPermissionsGranted() && tag.equals("1")){
								
	       owner.new ContactLoadTask().execute();
						}
				}
}
