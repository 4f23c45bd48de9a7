/*
 * Copies the trimmed text of searchEdit into searchView and submits it, so the SearchView's query
 * listener sees a submit as if the user pressed search.
 */
package app.listeners;

import android.view.View;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.ContactActivity;

public class ContactSearchClickListener implements View.OnClickListener {

    public final ContactActivity activity;

    public ContactSearchClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchView.setQuery(activity.searchEdit.getText().toString().trim(), true);
    }
}
