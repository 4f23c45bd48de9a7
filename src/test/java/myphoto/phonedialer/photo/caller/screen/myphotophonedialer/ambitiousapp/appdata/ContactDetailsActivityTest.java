package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata;

import static app.contacts.TestContacts.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import app.contacts.TestContacts;
import avatar.LetterDrawable;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.ContactDetailsActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ContactDetailsActivityTest {
    ContactDetailsActivity screen;

    @Before
    public void setUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactDetailsActivity.class)
                .putExtra("name", "Ann Lee").putExtra("number", "5550101");
        screen = Robolectric.buildActivity(ContactDetailsActivity.class, intent).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheContactThenCallsAndTexts() {
        LetterDrawable letter = (LetterDrawable) screen.avatar.getDrawable();
        assertEquals("A", letter.letter);
        // The avatar draws: the circle in its colour, the white letter in its middle.
        Bitmap drawn = Bitmap.createBitmap(screen.avatar.getWidth(), screen.avatar.getHeight(), Bitmap.Config.ARGB_8888);
        screen.avatar.draw(new Canvas(drawn));
        assertEquals(letter.getPaint().getColor(), drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 8));
        int[] middle = new int[drawn.getWidth()];
        drawn.getPixels(middle, 0, drawn.getWidth(), 0, drawn.getHeight() / 2, drawn.getWidth(), 1);
        assertTrue(Arrays.stream(middle).anyMatch(pixel -> pixel == Color.WHITE));
        assertEquals("Ann Lee", screen.nameView.getText().toString());
        assertEquals("5550101", screen.numberView.getText().toString());

        TestContacts.grant(Manifest.permission.CALL_PHONE);
        screen.callButton.performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550101", call.getDataString());

        screen.smsButton.performClick();
        Intent sms = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:5550101", sms.getDataString());
    }

    @Test
    public void deniedPermissionCallsNothing() {
        screen.callButton.performClick();
        TestContacts.deny();
        assertNull(nextStarted());
    }
}
