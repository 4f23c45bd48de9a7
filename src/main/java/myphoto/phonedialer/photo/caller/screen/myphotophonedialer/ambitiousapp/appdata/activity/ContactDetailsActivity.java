/*
 * Shows one contact's name and number, passed in as intent extras, with a letter avatar in a
 * randomly chosen color. The call button places a call directly, going through a CALL_PHONE
 * request via Dexter on Android 6 and later. The SMS button opens a chooser for an SMS app
 * addressed to the number.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity;

import android.support.v7.app.AppCompatActivity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import listeners.CallPermissionListener;
import app.listeners.ContactDetailsBackListener;

import com.karumi.dexter.Dexter;

import java.util.Random;

import avatar.AvatarColors;
import avatar.LetterDrawable;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;

public class ContactDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton, callButton, smsButton, avatar;
    public String name, number;
    public TextView nameView, numberView, title;
    public Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_details);

        backButton = (ImageView) findViewById(R.id.back_btn);
        title = (TextView) findViewById(R.id.title);
        title.setText("Contact Details");
        avatar = (ImageView) findViewById(R.id.avatar);
        callButton = (ImageView) findViewById(R.id.call_btn);
        smsButton = (ImageView) findViewById(R.id.sms_btn);
        nameView = (TextView) findViewById(R.id.name);
        numberView = (TextView) findViewById(R.id.number);

        intent = getIntent();
        name = intent.getStringExtra("name");
        number = intent.getStringExtra("number");

        // The first character of the name becomes the avatar letter, so the name extra must hold
        // at least one character.
        char letter = name.charAt(0);
        Random random = new Random();

        // nextInt(17) yields 0 to 16, so colorNumber is 1 to 17; palette index 0 is never chosen,
        // and reopening the screen can give a different color.
        int colorNumber = random.nextInt(17) + 1;
        final int color = AvatarColors.PALETTE.colorAt(colorNumber);

        LetterDrawable d = ((LetterDrawable.Builder) LetterDrawable.builder()).build(String.valueOf(letter), color);
        avatar.setImageDrawable(d);
        nameView.setText(name);
        numberView.setText(number);

        smsButton.setOnClickListener(this);
        callButton.setOnClickListener(this);

        backButton.setOnClickListener(new ContactDetailsBackListener(this));
    }

    public void sendSms() {
        // ACTION_SENDTO with an sms: Uri carrying the number; the chooser lets the user pick the
        // messaging app each time.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setType("text/plain");
        intent.setData(Uri.fromParts("sms", number, null));
        startActivity(Intent.createChooser(intent, "Complete action using"));
    }

    public void placeCall() {
        // ACTION_CALL places the call without a dial-pad confirmation and needs the CALL_PHONE
        // permission.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.fromParts("tel", number, null));
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_btn:
                // Android 6 and later require CALL_PHONE at run time, so CallPermissionListener
                // receives the outcome; older versions call at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    requestCallPermission();
                }
                else
                {
                    placeCall();
                }
                break;
            case R.id.sms_btn:
                sendSms();
                break;

        }
    }

    public void requestCallPermission() {

        Dexter.withActivity(this).withPermissions(Manifest.permission.CALL_PHONE).withListener(new CallPermissionListener(this)).check();
    }

}
