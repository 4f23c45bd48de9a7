/*
 * Dexter callback for a multi-permission request from the first screen. The string given at
 * construction picks what happens once every requested permission is granted: "1" opens the next
 * screen, "3" shares the app, and any other value, or any denied permission, does nothing.
 */
package app.peltania.listeners;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;

public class FirstPermissionListener implements MultiplePermissionsListener {
    public final FirstActivity activity;
    public final String language;

    public FirstPermissionListener(FirstActivity activity, String str) {
        this.activity = activity;
        this.language = str;
    }

    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            if (this.language.equals("1")) {
                this.activity.openNextScreen();
            } else if (!this.language.equals("2") && this.language.equals("3")) {
                this.activity.shareApp();
            }
        }
    }

    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing the token resumes the request right away, with no rationale shown to the user
        // first.
        permissionToken.continuePermissionRequest();
    }
}
