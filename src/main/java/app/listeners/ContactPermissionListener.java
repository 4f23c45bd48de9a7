/*
 * Handles Dexter's report for the permissions ContactActivity asks for, and starts that activity's
 * inner ContactLoader task when the report allows it.
 */
package app.listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.ContactActivity;

public class ContactPermissionListener implements MultiplePermissionsListener {

    public final ContactActivity activity;
    /**
     * Decides whether a fully granted report loads contacts, as checked in onPermissionsChecked.
     */
    public final String query;

    public ContactPermissionListener(ContactActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // Only the query "1" starts ContactLoader; any other value, or a denied permission,
            // loads nothing.
            if (query.equals("1")) {
                // ContactLoader is an inner class of ContactActivity, so it is created through the
                // activity instance with activity.new.
                activity.new ContactLoader().execute();
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues the request straight away instead of showing a rationale to the user first.
        token.continuePermissionRequest();
    }

}
