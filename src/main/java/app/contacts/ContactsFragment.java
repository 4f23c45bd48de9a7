/*
 * Shows the phone's contacts in a list and calls the one the user picks. onCreateView binds the
 * adapter to the shared contacts list, then either asks Dexter for READ_CONTACTS, letting
 * ContactsPermissionListener start ContactLoadTask, or starts the task at once on older Android.
 * The task reads phone rows on a worker thread and hands them to the main thread for the adapter.
 * Picking a contact stores its number, then requests CALL_PHONE through CallPermissionListener or
 * calls startCall directly.
 */
package app.contacts;

import adapters.ContactAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v4.app.Fragment;
import callbacks.ContactSelectionListener;
import models.Contact;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.karumi.dexter.Dexter;

import java.util.ArrayList;
import java.util.List;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;

public class ContactsFragment extends Fragment implements ContactSelectionListener {

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView emptyView;
    /**
     * The adapter holds this same list, so it is cleared and filled in place and the adapter is
     * then notified.
     */
    public List<Contact> contacts = new ArrayList<>();
    public ContactAdapter adapter;
    /**
     * Set by onContactSelected and read by startCall instead of being passed as a parameter.
     */
    public String phoneNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        emptyView = (TextView) view.findViewById(R.id.empty_view);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        final RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        adapter = new ContactAdapter(getActivity(),contacts,this);
        recyclerView.setAdapter(adapter);

						
        // Runtime permissions start at Android M; before that READ_CONTACTS is granted at install,
        // so the task can run directly. The tag "1" is what makes the listener start the load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

										/*Dexter*/
										Dexter.withActivity(getActivity())
												.withPermissions(
																Manifest.permission.READ_CONTACTS)
												.withListener(new ContactsPermissionListener(ContactsFragment.this, "1")).check();
										
        } else {
						
								new ContactLoadTask().execute();
        }

        return view;
    }

    class ContactLoadTask extends AsyncTask<Void,Void,Void> {
        /** Filled on the worker thread; contacts, which the adapter shows, changes only on the main thread. */
        final List<Contact> loaded = new ArrayList<>();
        /** Taken on the main thread, as the fragment may be detached while the query runs. */
        ContentResolver resolver;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clearing and notifying before the query keeps old rows from showing while it runs.
            contacts.clear();
            adapter.notifyDataSetChanged();
            resolver = getActivity().getContentResolver();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            String[] projection = new String[] {
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_ID
            };

            // Rows come back in the provider's primary sort order, which the list keeps.
            Cursor cursor = resolver
                    .query(uri, projection, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);

            // No cursor (no provider) or an empty result leaves the list empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Column indexes follow the projection order: 0 name, 1 photo URI, 2 number, 3
                    // photo id.
                    String displayName = cursor.getString(0);
                    String number = cursor.getString(2);
                    String uriPhoto = cursor.getString(1);
                    long idPhoto = cursor.getLong(3);

                    Contact contact = new Contact();
                    contact.name = displayName;
                    contact.number = number;


                    // Each row of this table is one phone number, so a contact with two numbers
                    // gives two entries with the same name.
                    loaded.add(contact);
                } while (cursor.moveToNext());
            }
            if (cursor != null) cursor.close();

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressBar.setVisibility(View.GONE);
            contacts.addAll(loaded);

            // With no rows only the empty view changes, since the adapter was already told of the
            // clear in onPreExecute.
            if (contacts.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onContactSelected(String name, String number) {
        phoneNumber = number;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						
								Dexter.withActivity(getActivity()).withPermissions(
												Manifest.permission.CALL_PHONE).withListener(new CallPermissionListener(ContactsFragment.this)).check();
										
        } else {
            // Before Android M CALL_PHONE is granted at install, so the call starts without a
            // request.
            startCall();
        }
    }

    public void startCall() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // ACTION_CALL dials without asking the user and needs CALL_PHONE; fromParts encodes the
        // number, so a "#" in it is dialled rather than read as the URI's fragment.
        intent.setData(Uri.fromParts("tel", phoneNumber, null));
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
