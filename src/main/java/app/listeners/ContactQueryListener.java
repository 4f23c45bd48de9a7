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

        // On submit the list is filtered only when getContacts contains the exact query.
        if (ContactActivity.getContacts(activity).contains(query)) {
            ContactActivity.getAdapter(activity).getFilter().filter(query);
            ContactActivity.noop();
        }
        // Returning false leaves the search view's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Every change refilters the adapter, including an empty string.
        ContactActivity.getAdapter(activity).getFilter().filter(newText);
        return false;

    }

}
