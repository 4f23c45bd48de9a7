/*
 * Tests the contacts tab of DialpadActivity against the TestContacts provider. Each test reaches
 * the fragment through the pager adapter and waits for its rows. The tests check that a tap starts
 * ACTION_CALL with that row's number, that rows appear only after main-thread delivery, and that a
 * denied call permission starts nothing. setUp serves three phone entries and grants
 * READ_CONTACTS.
 */
package app.contacts;

import static app.contacts.TestContacts.await;
import static app.contacts.TestContacts.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import app.ui.AppPreferences;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.DialpadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {

    @Before
    public void setUp() {
        // Cleared so the first getInstance in this test builds a new instance against this test's
        // application.
        AppPreferences.instance = null;
        TestContacts.serve("Ann Lee", "555 0101", "Bob Ray", "555 0202", "Bob Ray", "555 0303");
        TestContacts.grant(Manifest.permission.READ_CONTACTS);
    }

    ContactsFragment open() {
        DialpadActivity screen = Robolectric.buildActivity(DialpadActivity.class).setup().get();
        // Index 1 of the pager's fragment list is the contacts tab; index 0 is the dialer, as
        // DialerFragmentTest uses.
        return (ContactsFragment) ((DialpadActivity.DialpadPagerAdapter) screen.viewPager.getAdapter()).fragments.get(1);
    }

    /** The contacts tab, once its list shows every phone entry: Bob's two numbers make two rows. */
    ContactsFragment start() {
        ContactsFragment contacts = open();
        await(() -> contacts.recyclerView.getChildCount() == 3);
        return contacts;
    }

    @Test
    public void listsTheContactsAndATapCallsOne() {
        TestContacts.grant(Manifest.permission.CALL_PHONE);
        ContactsFragment contacts = start();
        // Child 2 is the third row, Bob Ray's second number, so the call must carry 555 0303 and
        // not his first number.
        contacts.recyclerView.getChildAt(2).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("555 0303", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void theListChangesOnlyWhenTheMainThreadTellsItsAdapter() {
        List<Runnable> background = new ArrayList<>();
        // Background AsyncTask work is queued in this list instead of running, so the test decides
        // when the query happens.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ContactsFragment contacts = open();
        shadowOf(Looper.getMainLooper()).idle();
        // A copy is iterated, since running a task may add more to the list.
        new ArrayList<>(background).forEach(Runnable::run);
        // The query has run on its thread; the adapter still counts what it was last told of.
        assertEquals(0, contacts.adapter.getItemCount());
        // Only after the main looper idles does the result reach the adapter and lay out three
        // rows.
        await(() -> contacts.recyclerView.getChildCount() == 3);
    }

    @Test
    public void deniedPermissionCallsNothing() {
        // CALL_PHONE is not granted here, so the tap opens Dexter's permission screen, which deny
        // then answers.
        start().recyclerView.getChildAt(0).performClick();
        TestContacts.deny();
        // After denial, no call intent is left once the permission screen's own intents have been
        // taken.
        assertNull(nextStarted());
    }
}
