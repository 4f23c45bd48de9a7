/*
 * Forwards each edit of the search field to the filter of the activity's adapter. Only
 * onTextChanged acts; the two other TextWatcher hooks are empty.
 */
package listeners;

import android.text.Editable;
import android.text.TextWatcher;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.ContactActivity;

/**
 * Filters the contact list by the text typed in the search field.
 */
public class ContactSearchWatcher implements TextWatcher {

    public final ContactActivity activity;

    public ContactSearchWatcher(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering runs asynchronously, and a new call drops requests that have not run yet, so
        // fast typing ends with the list for the last text.
        activity.adapter.getFilter().filter(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
