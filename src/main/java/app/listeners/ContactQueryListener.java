/*
 * Feeds SearchView text into the filter of ContactActivity's adapter, both as the user types and
 * when a query is submitted.
 */
package app.listeners;

import android.widget.SearchView;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.ContactActivity;

public class ContactQueryListener implements SearchView.OnQueryTextListener {

    public final ContactActivity activity;

    public ContactQueryListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // On submit the list is filtered only when contacts contains the exact query.
        if (activity.contacts.contains(query)) {
            activity.adapter.getFilter().filter(query);
        }
        // Returning false leaves the SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Each change, including clearing the box, is passed straight to the adapter's filter.
        activity.adapter.getFilter().filter(newText);
        return false;

    }

}
