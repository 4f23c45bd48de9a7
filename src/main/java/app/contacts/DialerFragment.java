/*
 * A dial-pad screen: each key press appends a character to typedNumber, mirrors it into a
 * read-only field and can play a tone. Phone contacts are loaded into a list on a background task,
 * and picking one replaces the number and starts a call. On Android 6.0 and above, READ_CONTACTS
 * and CALL_PHONE are checked at runtime through Dexter listeners first. Photo, colours, opacity,
 * key images and font come from AppPreferences and are applied in onCreateView and again on every
 * onResume, so changes made elsewhere show when the screen returns.
 */
package app.contacts;

import android.support.v7.widget.DefaultItemAnimator;

import android.support.v4.app.Fragment;

import app.ui.AppPreferences;
import app.ui.ImageUtils;

import adapters.ContactAdapter;

import callbacks.ContactSelectionListener;

import models.Contact;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.karumi.dexter.Dexter;

import java.util.ArrayList;
import java.util.List;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.utility.AspectRatioImageView;

/**
 * All views are public fields bound in onCreateView, so the helper listeners it creates with this
 * can reach them; they are null until that method has run.
 */
public class DialerFragment extends Fragment
        implements ContactSelectionListener, View.OnClickListener {

    /**
     * Display only; typedNumber is the real value and every change is copied into this field.
     */
    public EditText phoneNumberField;
    public ImageView backspaceButton;
    public ImageView backgroundImage;
    public AspectRatioImageView backgroundPhoto;
    public TextView digitLabel0;
    public TextView digitLabel1;
    public TextView digitLabel2;
    public TextView digitLabel3;
    public TextView digitLabel4;
    public TextView digitLabel5;
    public TextView digitLabel6;
    public TextView digitLabel7;
    public TextView digitLabel8;
    public TextView digitLabel9;
    public TextView hashLabel;
    public TextView starLabel;
    public ImageView dialButtonImage1;
    public ImageView dialButtonImage2;
    public ImageView dialButtonImage3;
    public ImageView dialButtonImage4;
    public ImageView dialButtonImage5;
    public ImageView dialButtonImage6;
    public ImageView dialButtonImage7;
    public ImageView dialButtonImage12;
    public ImageView dialButtonImage8;
    public ImageView dialButtonImage9;
    public ImageView dialButtonImage10;
    public ImageView dialButtonImage11;
    public ImageView callButton;
    public ProgressBar loadingProgress;
    public TextView emptyText;

    public RecyclerView contactList;
    public ContactAdapter contactAdapter;
    public Animation clickAnimation;
    public AppPreferences dialerSettings;

    /**
     * Shared with ContactAdapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    public List<Contact> contacts = new ArrayList<>();
    /**
     * Starts empty and grows one character per key press; onContactSelected overwrites it and
     * placeCall dials it.
     */
    public String typedNumber = "";
    /**
     * One player per created view, used by updateNumberField.
     */
    public MediaPlayer tonePlayer = null;
    /**
     * Keeps the decoded or default photo from the last applyTheme call.
     */
    public Bitmap backgroundBitmap;
    /**
     * Used once in onCreateView before applyTheme replaces it with the stored colour.
     */
    public int backgroundColor = Color.parseColor("#ffffff");
    public int textColor = Color.parseColor("#ffffff");
    public String fontName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone, container, false);

        // Load click animation
        clickAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale);

        // Initialize preferences
        dialerSettings = AppPreferences.getInstance(getActivity());

        // Initialize UI elements
        phoneNumberField = view.findViewById(R.id.InputNumber);
        // The view with id CallButton is held as backspaceButton and DeleteDigitButton as
        // callButton; onClick dispatches on these ids, so keep the fields and ids paired this way.
        backspaceButton = view.findViewById(R.id.CallButton);
        backgroundPhoto = view.findViewById(R.id.PhoneBG);
        backgroundImage = view.findViewById(R.id.bgimage);
        digitLabel0 = view.findViewById(R.id.Number0);
        digitLabel1 = view.findViewById(R.id.Number1);
        digitLabel2 = view.findViewById(R.id.Number2);
        digitLabel3 = view.findViewById(R.id.Number3);
        digitLabel4 = view.findViewById(R.id.Number4);
        digitLabel5 = view.findViewById(R.id.Number5);
        digitLabel6 = view.findViewById(R.id.Number6);
        digitLabel7 = view.findViewById(R.id.Number7);
        digitLabel8 = view.findViewById(R.id.Number8);
        digitLabel9 = view.findViewById(R.id.Number9);
        hashLabel = view.findViewById(R.id.Symbol_Hash);
        starLabel = view.findViewById(R.id.Symbol_Star);
        dialButtonImage1 = view.findViewById(R.id.ButtonBG1);
        dialButtonImage2 = view.findViewById(R.id.ButtonBG2);
        dialButtonImage3 = view.findViewById(R.id.ButtonBG3);
        dialButtonImage4 = view.findViewById(R.id.ButtonBG4);
        dialButtonImage5 = view.findViewById(R.id.ButtonBG5);
        dialButtonImage6 = view.findViewById(R.id.ButtonBG6);
        dialButtonImage7 = view.findViewById(R.id.ButtonBG7);
        dialButtonImage12 = view.findViewById(R.id.ButtonBG12);
        dialButtonImage8 = view.findViewById(R.id.ButtonBG8);
        dialButtonImage9 = view.findViewById(R.id.ButtonBG9);
        dialButtonImage10 = view.findViewById(R.id.ButtonBG10);
        dialButtonImage11 = view.findViewById(R.id.ButtonBG11);
        callButton = view.findViewById(R.id.DeleteDigitButton);

        // Set input listener
        callButton.setOnClickListener(this);
        // The clickable buttons are separate views from the digit labels; the labels are only
        // themed and never get listeners.
        view.findViewById(R.id.Number0Button).setOnClickListener(this);
        view.findViewById(R.id.Number1Button).setOnClickListener(this);
        view.findViewById(R.id.Number2Button).setOnClickListener(this);
        view.findViewById(R.id.Number3Button).setOnClickListener(this);
        view.findViewById(R.id.Number4Button).setOnClickListener(this);
        view.findViewById(R.id.Number5Button).setOnClickListener(this);
        view.findViewById(R.id.Number6Button).setOnClickListener(this);
        view.findViewById(R.id.Number7Button).setOnClickListener(this);
        view.findViewById(R.id.Number8Button).setOnClickListener(this);
        view.findViewById(R.id.Number9Button).setOnClickListener(this);
        view.findViewById(R.id.SymbolHashButton).setOnClickListener(this);
        view.findViewById(R.id.SymbolStarButton).setOnClickListener(this);
        // With focus disabled no soft keyboard opens, so the field changes only through setText
        // calls from this class.
        phoneNumberField.setFocusable(false);
        phoneNumberField.setFocusableInTouchMode(false);

        // Set text change listener
        phoneNumberField.addTextChangedListener(new SearchTextWatcher(this));
        backspaceButton.setOnLongClickListener(new ClearButtonLongClickListener(this));
        phoneNumberField.setOnClickListener(this);
        backspaceButton.setOnClickListener(this);

        // Set background color
        backgroundImage.setBackgroundColor(backgroundColor);

        // Set transparency
        float transparency = Float.parseFloat(dialerSettings.getOpacity());
        // The stored opacity is a string parsed to the 0 to 1 alpha setAlpha uses; a non-numeric
        // value throws NumberFormatException here and stops view creation.
        backgroundImage.setAlpha(transparency);

        //////////////////////////////////////  contacts list
        contactList = view.findViewById(R.id.contacts_list);
        loadingProgress = view.findViewById(R.id.progress);
        emptyText = view.findViewById(R.id.emptyText);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        contactList.setLayoutManager(layoutManager);
        contactList.setItemAnimator(new DefaultItemAnimator());
        contactAdapter = new ContactAdapter(getActivity(), contacts, this);
        contactList.setAdapter(contactAdapter);
        // Starts hidden; the loader's progress bar and empty text show the load state.
        contactList.setVisibility(View.GONE);

        // Request permission if needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)                             //Android is 6.0 or higher
        {
            // Runtime permission is needed from 6.0; the listener handles the grant or denial
            // result.
            Dexter.withActivity(getActivity())
                    .withPermissions(Manifest.permission.READ_CONTACTS)
                    .withListener(new DialerPermissionListener(this,"1"))
                    .check();
        }else{
            // Below 6.0 the permission is granted at install time, so loading starts at once.
            new ContactLoader().execute();
        }

        // Apply theme
        applyTheme();

        // Initialize sound
        tonePlayer = MediaPlayer.create(getActivity(), R.raw.dialpad);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView creates its own player.
        if (tonePlayer != null) tonePlayer.release();
    }

    @Override
    public void onContactSelected(String name, String phoneNumber) {

        // The chosen number replaces whatever was typed, so placeCall dials exactly this value.
        typedNumber = phoneNumber;
        phoneNumberField.setText(typedNumber);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)                             //Android is 6.0 or higher
        {
            // CALL_PHONE must be granted at runtime here; CallPermissionListener handles the
            // outcome.
            requestCallPermission();
        }else{
            placeCall();
        }

    }

    @Override
    public void onClick(View view) {
        // Each key adds one character with no length limit, then updateNumberField refreshes the
        // field and may play the tone.
        switch (view.getId()) {
            case R.id.Number1Button:
                typedNumber += "1";
                updateNumberField();
                break;
            case R.id.Number2Button:
                typedNumber += "2";
                updateNumberField();
                break;
            case R.id.Number3Button:
                typedNumber += "3";
                updateNumberField();
                break;
            case R.id.Number4Button:
                typedNumber += "4";
                updateNumberField();
                break;
            case R.id.Number5Button:
                typedNumber += "5";
                updateNumberField();
                break;
            case R.id.Number6Button:
                typedNumber += "6";
                updateNumberField();
                break;
            case R.id.Number7Button:
                typedNumber += "7";
                updateNumberField();
                break;
            case R.id.Number8Button:
                typedNumber += "8";
                updateNumberField();
                break;
            case R.id.Number9Button:
                typedNumber += "9";
                updateNumberField();
                break;
            case R.id.SymbolStarButton:
                typedNumber += "*";
                updateNumberField();
                break;
            case R.id.Number0Button:
                typedNumber += "0";
                updateNumberField();
                break;
            case R.id.SymbolHashButton:
                typedNumber += "#";
                updateNumberField();
                break;
            case R.id.DeleteDigitButton:
                // The animation plays on the pressed view, and the listener attached to the shared
                // clickAnimation receives its events.
                callButton.startAnimation(clickAnimation);
                clickAnimation.setAnimationListener(new CallAnimationListener(this));
                break;
            // Same pattern as above, using the other view and BackspaceAnimationListener; both
            // cases share one Animation, so the latest listener set replaces the earlier one.
            case R.id.CallButton:
                backspaceButton.startAnimation(clickAnimation);
                clickAnimation.setAnimationListener(new BackspaceAnimationListener(this));
                break;
        }
    }

    /**
     * Needs every view from onCreateView, so it must run only after they are bound; it reads all
     * settings fresh on each call.
     */
    public void applyTheme() {
        // Set background photo
        Bitmap originalBitmap;

        // A stored photo is a Base64 string; null or empty falls back to the bundled background
        // drawable.
        if(dialerSettings.getPhoto() != null && !dialerSettings.getPhoto().isEmpty()) {
            BitmapDrawable photo = new BitmapDrawable(getResources(),
                    ImageUtils.decodeBase64Bitmap(dialerSettings.getPhoto()));

            // If decoding gave no bitmap, the drawable is drawn onto a new bitmap instead.
            if (photo.getBitmap() != null) {
                originalBitmap = photo.getBitmap();
            } else {
                // createBitmap rejects a zero or negative size, so a 1x1 bitmap is used when the
                // drawable reports no size.
                if (photo.getIntrinsicWidth() <= 0 || photo.getIntrinsicHeight() <= 0) {
                    originalBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap will be created of 1x1 pixel
                } else {
                    originalBitmap = Bitmap.createBitmap(photo.getIntrinsicWidth(), photo.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                }

                Canvas canvas = new Canvas(originalBitmap);
                photo.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                photo.draw(canvas);
            }
        }else{
            originalBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.background);
        }

        backgroundBitmap = originalBitmap;

        // Height is derived back from width and ratio, so it comes out at about the original
        // height; for 1080x1920 the ratio is 0.5625 and height is 1080 / 0.5625 = 1920.
        float aspectRatio = backgroundBitmap.getWidth() /
                (float) backgroundBitmap.getHeight();
        int width = backgroundBitmap.getWidth();
        int height = (int) (width / aspectRatio);

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(backgroundBitmap, width, height, true);
        backgroundPhoto.setImageBitmap(scaledBitmap);

        // Set background and text color
        backgroundColor = dialerSettings.getOpaColor();
        textColor = dialerSettings.getTextColor();
        fontName = dialerSettings.getTextStyle();

        // Set background color
        backgroundImage.setBackgroundColor(backgroundColor);

        // Set transparency
        float transparency = Float.parseFloat(dialerSettings.getOpacity());
        backgroundImage.setAlpha(transparency);

        // Set dial button images
        dialButtonImage1.setImageResource(ImageUtils.dialpadIcons[dialerSettings.getTheme()]);
        dialButtonImage2.setImageResource(ImageUtils.dialpadIcons[dialerSettings.getTheme()]);
        dialButtonImage3.setImageResource(ImageUtils.dialpadIcons[dialerSettings.getTheme()]);
        dialButtonImage4.setImageResource(ImageUtils.dialpadIcons[dialerSettings.getTheme()]);
        dialButtonImage5.setImageResource(ImageUtils.dialpadIcons[dialerSettings.getTheme()]);
        dialButtonImage6.setImageResource(ImageUtils.dialpadIcons[dialerSettings.getTheme()]);
        dialButtonImage7.setImageResource(ImageUtils.dialpadIcons[dialerSettings.getTheme()]);
        dialButtonImage12.setImageResource(ImageUtils.dialpadIcons[dialerSettings.getTheme()]);
        dialButtonImage8.setImageResource(ImageUtils.dialpadIcons[dialerSettings.getTheme()]);
        dialButtonImage9.setImageResource(ImageUtils.dialpadIcons[dialerSettings.getTheme()]);
        dialButtonImage11.setImageResource(ImageUtils.dialpadIcons[dialerSettings.getTheme()]);
        dialButtonImage10.setImageResource(ImageUtils.dialpadIcons[dialerSettings.getTheme()]);

        // Set text color
        digitLabel0.setTextColor(textColor);
        digitLabel1.setTextColor(textColor);
        digitLabel2.setTextColor(textColor);
        digitLabel3.setTextColor(textColor);
        digitLabel4.setTextColor(textColor);
        digitLabel5.setTextColor(textColor);
        digitLabel6.setTextColor(textColor);
        digitLabel7.setTextColor(textColor);
        digitLabel8.setTextColor(textColor);
        digitLabel9.setTextColor(textColor);
        starLabel.setTextColor(textColor);
        hashLabel.setTextColor(textColor);

        // Set text font
        try {
            // The font is read from the assets folder "fonts/"; if loading fails, the exception is
            // caught and labels keep their current typeface.
            Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(),
                    "fonts/"+fontName);
            digitLabel0.setTypeface(typeFace);
            digitLabel1.setTypeface(typeFace);
            digitLabel2.setTypeface(typeFace);
            digitLabel3.setTypeface(typeFace);
            digitLabel4.setTypeface(typeFace);
            digitLabel5.setTypeface(typeFace);
            digitLabel6.setTypeface(typeFace);
            digitLabel7.setTypeface(typeFace);
            digitLabel8.setTypeface(typeFace);
            digitLabel9.setTypeface(typeFace);
            starLabel.setTypeface(typeFace);
            hashLabel.setTypeface(typeFace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreateView on first display too, so the theme is applied twice then; this
        // call is what picks up settings changed while away.
        applyTheme();
    }


    /**
     * Queries every phone row, sorted by the primary sort key, so a contact with several numbers
     * gives one entry per number.
     */
    class ContactLoader extends AsyncTask<Void, Void, Void> {
        /** Filled on the worker thread; contacts, which the adapter shows, changes only on the UI thread. */
        final List<Contact> loaded = new ArrayList<>();
        /** Taken on the UI thread, as the fragment may be detached while the query runs. */
        ContentResolver contentResolver;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clears the shared list and tells the adapter first, so old rows do not stay while
            // the query runs.
            contacts.clear();
            contactAdapter.notifyDataSetChanged();
            contentResolver = getActivity().getContentResolver();
            loadingProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... arg0) {
            Uri uriPhoneNumber = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            // Cursor reads below use these positions: 0 name, 1 photo URI, 2 number, 3 photo ID.
            String[] projection = new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.PHOTO_URI,ContactsContract.CommonDataKinds.Phone.NUMBER,ContactsContract.CommonDataKinds.Phone.PHOTO_ID };
            String sortOrder = ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY;

            // Null projection filters mean all phone rows; the query can return null, which is
            // handled below.
            Cursor contactNumberCursor = contentResolver.query(uriPhoneNumber, projection, null, null,sortOrder);

            // moveToFirst is false for an empty result, so the loop body never runs and loaded
            // stays empty.
            if (contactNumberCursor != null && contactNumberCursor.moveToFirst()) {
                do {
                    String cname = contactNumberCursor.getString(0);
                    String cnumber = contactNumberCursor.getString(2);
                    String photouri = contactNumberCursor.getString(1);
                    long photoId = contactNumberCursor.getLong(3);

                    Contact object = new Contact();
                    object.name = cname;
                    object.number = cnumber;

                    loaded.add(object);
                } while (contactNumberCursor.moveToNext());
            }
            // Closed whether or not rows were found, before returning to the UI thread.
            if (contactNumberCursor != null) contactNumberCursor.close();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            loadingProgress.setVisibility(View.GONE);
            // Adds on the UI thread after the query is done; the adapter sees all rows in one
            // change.
            contacts.addAll(loaded);
            // An empty result shows the empty text; the list was already cleared and notified in
            // onPreExecute, so no further notify is needed.
            if (contacts.size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);

                contactAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Asks for CALL_PHONE each time a contact is chosen; CallPermissionListener gets the result.
     */
    public final void requestCallPermission() {
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.CALL_PHONE)
                .withListener(new CallPermissionListener(this))
                .check();
    }
    /**
     * ACTION_CALL dials the number immediately using the tel: scheme, without a confirmation
     * screen. fromParts encodes the number, so a "#" is dialled rather than read as a fragment.
     */
    public void placeCall() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.fromParts("tel", typedNumber, null));
        startActivity(callIntent);
    }
    /**
     * Copies typedNumber into the field and plays the key tone when sound is turned on in
     * settings.
     */
    public void updateNumberField() {
        phoneNumberField.setText(typedNumber);
        // Keeps the cursor after the last character, e.g. at 3 for "123".
        phoneNumberField.setSelection(phoneNumberField.length());

        // start does nothing while the tone is still playing, so quick presses may not each sound.
        if (dialerSettings.isSound()) {
            tonePlayer.start();
        } else {
            Log.i("media player", "nothing to do");
        }
    }
}
