/*
 * Turns a click on the contact details screen's back control into a call to
 * ContactDetailsActivity.onBackPressed, matching the system back key.
 */
package app.listeners;

import android.view.View;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.ContactDetailsActivity;

public class ContactDetailsBackListener implements View.OnClickListener {

    public final ContactDetailsActivity activity;

    public ContactDetailsBackListener(ContactDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
