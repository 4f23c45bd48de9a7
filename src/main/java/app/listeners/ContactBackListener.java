/*
 * Turns a click on the contact list's back control into ContactActivity.onBackPressed, matching
 * the system back key.
 */
package app.listeners;

import android.view.View;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.ContactActivity;

public class ContactBackListener implements View.OnClickListener {

    public final ContactActivity activity;

    public ContactBackListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
