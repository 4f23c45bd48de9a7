/*
 * Lists phone contacts with a search box, then opens ContactDetailsActivity for the one the user
 * taps. On Android 6 and later, loading starts with a READ_CONTACTS request through Dexter; on
 * older versions it starts ContactLoader directly. ContactLoader clears the shared contacts list
 * on the UI thread and reads phone rows on a worker thread. It then moves the results into the
 * list and updates the progress bar, the empty view and the adapter. Back, search text, clear and
 * query events are handed to separate listener objects that receive this activity.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity;

import android.support.v7.app.AppCompatActivity;

import android.support.v7.widget.DefaultItemAnimator;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import app.listeners.ContactBackListener;
import app.listeners.ContactPermissionListener;
import app.listeners.ContactQueryListener;
import app.listeners.ContactSearchClickListener;
import listeners.ContactSearchWatcher;

import com.karumi.dexter.Dexter;

import java.util.ArrayList;
import java.util.List;

import adapters.ContactAdapter;

import callbacks.ContactSelectionListener;

import models.Contact;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;

public class ContactActivity extends AppCompatActivity implements ContactSelectionListener {
    public ImageView backButton;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView emptyView;
    /**
     * The same list object is given to the adapter and is only cleared and refilled in place,
     * never replaced.
     */
    public List<Contact> contacts = new ArrayList<Contact>();
    public ContactAdapter adapter;
    public SearchView searchView;
    public EditText searchEdit;
    public ImageView clearButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);

        backButton = (ImageView) findViewById(R.id.back_btn);
        searchView = (SearchView) findViewById(R.id.search);
        RelativeLayout searchLayout = (RelativeLayout) findViewById(R.id.btnLL);
        searchEdit = (EditText) findViewById(R.id.editSearch);
        clearButton = (ImageView) findViewById(R.id.close);
        recyclerView = (RecyclerView) findViewById(R.id.grid);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        emptyView = (TextView) findViewById(R.id.empty_view);

        LinearLayoutManager lm = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(lm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new ContactAdapter(this, contacts, this);
        recyclerView.setAdapter(adapter);

        // From Android 6 on, READ_CONTACTS is granted at run time, so the request goes through
        // Dexter; earlier versions grant it at install and load at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            requestContactPermission("1");
        }
        else
        {
            new ContactLoader().execute();
        }
        backButton.setOnClickListener(new ContactBackListener(this));
        searchEdit.addTextChangedListener(new ContactSearchWatcher(ContactActivity.this));
        clearButton.setOnClickListener(new ContactSearchClickListener(this));
        searchView.setOnQueryTextListener(new ContactQueryListener(this));

    }
    public void requestContactPermission(String msg) {
        // msg is handed unchanged to ContactPermissionListener together with this activity.
        Dexter.withActivity(this).withPermissions(Manifest.permission.READ_CONTACTS).withListener(new ContactPermissionListener(this, msg)).check();
    }
    /**
     * Runs one contacts query off the UI thread; the pre and post steps run on the UI thread.
     */
    public class ContactLoader extends AsyncTask<Void, Void, Void> {
        /** Filled on the worker thread; contacts, which the adapter shows, changes only on the UI thread. */
        final List<Contact> loaded = new ArrayList<Contact>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clearing first means a repeated load does not add rows twice; the immediate notify
            // keeps the adapter from holding positions that no longer exist.
            contacts.clear();
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... params) {
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            // The projection order fixes the column indexes read below: 0 is the name, 1 the photo
            // URI, 2 the number and 3 the photo id.
            String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.PHOTO_URI, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_ID};
            String sortOrder = ContactsContract.Contacts.SORT_KEY_PRIMARY;

            // Rows come from the phone-number table, one per number, so a contact with two numbers
            // produces two entries.
            Cursor cursor = getContentResolver().query(uri, projection, null, null, sortOrder);
            // A null cursor or an empty result adds nothing, and onPostExecute then shows the
            // empty view.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String name =cursor.getString(0);
                    String phone = cursor.getString(2);
                    cursor.getString(1);
                    cursor.getLong(3);

                    Contact cinfo = new Contact();
                    cinfo.name=name;
                    cinfo.number=phone;

                    // Moved into contacts in onPostExecute, where the adapter is told.
                    loaded.add(cinfo);
                }
                while (cursor.moveToNext());
            }
            if (cursor != null) cursor.close();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            contacts.addAll(loaded);
            // An empty result skips the notify, because onPreExecute already told the adapter the
            // list was cleared.
            if(contacts.size()==0)
                emptyView.setVisibility(View.VISIBLE);
            else {
                emptyView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onContactSelected(String name, String mob) {
        Intent intent = new Intent(ContactActivity.this, ContactDetailsActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("number", mob);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
