/*
 * Handles Dexter's report for a DialerFragment request, running a new ContactLoader only when
 * every permission was granted and the tag is exactly "1". A rationale prompt is skipped by
 * continuing the request at once, so the system dialog appears with no explanation.
 */
package app.contacts;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Starts the dialer's ContactLoader when every requested permission is granted.
 */
public class DialerPermissionListener implements MultiplePermissionsListener {
				
				public final DialerFragment owner;
				public final String tag;
				
				public DialerPermissionListener(DialerFragment owner, String tag) {
								this.owner = owner;
								this.tag = tag;
    }

				@Override 
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
						token.continuePermissionRequest();
				}

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
				
						// A denial or a different tag does nothing, so the loader is not started
						// from this listener.
						if(report.areAllPermissionsGranted() && tag.equals("1")){
								
	       owner.new ContactLoader().execute();
						}
				}
}
