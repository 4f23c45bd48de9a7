/*
 * Receives the result of a CALL_PHONE request for either the dialer or the contacts fragment. Each
 * constructor sets exactly one target, and onPermissionsChecked uses the dialer when it is set and
 * the contacts fragment otherwise.
 */
package app.contacts;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Places the call once CALL_PHONE is granted: the dialer's typed number or the contact tapped in
 * ContactsFragment. A denial calls nothing.
 */
public class CallPermissionListener implements MultiplePermissionsListener {

    public DialerFragment dialer;
    public ContactsFragment contacts;

    public CallPermissionListener(DialerFragment dialer) {
        this.dialer = dialer;
    }

    public CallPermissionListener(ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (!report.areAllPermissionsGranted()) {
            return;
        }
        if (dialer != null) {
            dialer.placeCall();
        } else {
            contacts.startCall();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues without showing an explanation first, so the system permission dialog appears
        // directly.
        token.continuePermissionRequest();
    }
}
