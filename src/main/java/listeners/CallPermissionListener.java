/*
 * Dexter callback tied to ContactDetailsActivity. It checks the whole report, so one denied
 * permission among several is enough to block the call.
 */
package listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.ContactDetailsActivity;

/**
 * Places the contact's call once CALL_PHONE is granted; a denial calls nothing.
 */
public class CallPermissionListener implements MultiplePermissionsListener {

    public final ContactDetailsActivity activity;

    public CallPermissionListener(ContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            activity.placeCall();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing at once lets the system dialog appear with no explanation shown first.
        token.continuePermissionRequest();
    }
}
