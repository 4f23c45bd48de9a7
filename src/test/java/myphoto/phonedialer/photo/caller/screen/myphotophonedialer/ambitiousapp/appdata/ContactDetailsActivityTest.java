/*
 * Tests the contact details screen built from a name and number passed as extras. setUp starts the
 * screen with those extras. The tests then check the letter avatar, drawn on a Robolectric canvas
 * that records text calls, and the name and number labels. They also check the call and text
 * buttons: calling needs CALL_PHONE and is skipped when that permission is denied, while texting
 * starts an outer intent that carries the sms intent as EXTRA_INTENT.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata;

import static app.contacts.TestContacts.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import app.contacts.TestContacts;
import avatar.LetterDrawable;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.ContactDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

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
    public void showsTheContactThenCallsAndTexts() {
        // The avatar letter is the first letter of the name.
        assertEquals("A", ((LetterDrawable) screen.avatar.getDrawable()).letter);
        // The avatar draws at the view's size: its letter, white, in the middle of the view.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.avatar.getWidth(), screen.avatar.getHeight(), Bitmap.Config.ARGB_8888));
        screen.avatar.draw(canvas);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        // Exactly one text draw means the drawable renders only the letter.
        assertEquals(1, drawn.getTextHistoryCount());
        assertEquals("A", drawn.getDrawnTextEvent(0).text);
        assertEquals(screen.avatar.getWidth() / 2f, drawn.getDrawnTextEvent(0).x, 0);
        assertEquals(Color.WHITE, drawn.getDrawnTextEvent(0).paint.getColor());
        assertEquals("Ann Lee", screen.nameView.getText().toString());
        assertEquals("5550101", screen.numberView.getText().toString());

        // Granting CALL_PHONE before the click lets the call start at once.
        TestContacts.grant(Manifest.permission.CALL_PHONE);
        screen.callButton.performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550101", call.getDataString());

        screen.smsButton.performClick();
        // The started intent wraps the real sms intent, which is unpacked from EXTRA_INTENT.
        Intent sms = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:5550101", sms.getDataString());
    }

    @Test
    public void deniedPermissionCallsNothing() {
        screen.callButton.performClick();
        // The denial answers the request made by the click, and after it no activity is started.
        TestContacts.deny();
        assertNull(nextStarted());
    }
}
