package app.contacts;

import static app.contacts.TestContacts.await;
import static app.contacts.TestContacts.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.content.Intent;

import app.ui.AppPreferences;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.DialpadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {

    @Before
    public void setUp() {
        AppPreferences.instance = null;
        TestContacts.serve("Ann Lee", "555 0101", "Bob Ray", "555 0202", "Bob Ray", "555 0303");
        TestContacts.grant(Manifest.permission.READ_CONTACTS);
    }

    /** The contacts tab, once its list shows every phone entry: Bob's two numbers make two rows. */
    ContactsFragment start() {
        DialpadActivity screen = Robolectric.buildActivity(DialpadActivity.class).setup().get();
        ContactsFragment contacts = (ContactsFragment) ((DialpadActivity.DialpadPagerAdapter) screen.viewPager.getAdapter()).fragments.get(1);
        await(() -> contacts.recyclerView.getChildCount() == 3);
        return contacts;
    }

    @Test
    public void listsTheContactsAndATapCallsOne() {
        TestContacts.grant(Manifest.permission.CALL_PHONE);
        ContactsFragment contacts = start();
        contacts.recyclerView.getChildAt(2).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555 0303", call.getDataString());
    }

    @Test
    public void deniedPermissionCallsNothing() {
        start().recyclerView.getChildAt(0).performClick();
        TestContacts.deny();
        assertNull(nextStarted());
    }
}
