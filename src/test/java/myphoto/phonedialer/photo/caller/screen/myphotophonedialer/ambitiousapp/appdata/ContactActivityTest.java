/*
 * Tests the contacts screen against the fake contact source and permission grants from
 * TestContacts. setUp serves three rows, two of which share a name. Each test then grants or
 * denies permission, builds the screen, and uses await to wait for the asynchronous load and
 * filtering to reach the adapter. One test blocks the background executor to show that the adapter
 * count changes only when the result is delivered on the main thread. The other tests cover
 * filtering, opening a contact's details, the empty view and a denied permission.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata;

import static app.contacts.TestContacts.await;
import static app.contacts.TestContacts.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.contacts.TestContacts;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.ContactActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.ContactDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    @Before
    public void setUp() {
        // Bob has two numbers.
        TestContacts.serve("Ann Lee", "555 0101", "Bob Ray", "555 0202", "Bob Ray", "555 0303");
    }

    ContactActivity start() {
        return Robolectric.buildActivity(ContactActivity.class).setup().get();
    }

    @Test
    public void listsFiltersAndOpensTheTappedContact() {
        // Permission has to be granted before the screen is built, because loading starts during
        // setup.
        TestContacts.grant(Manifest.permission.READ_CONTACTS);
        ContactActivity screen = start();
        await(() -> screen.adapter.getItemCount() == 3);
        // With contacts present, the empty view stays hidden.
        assertEquals(View.GONE, screen.emptyView.getVisibility());

        // Typing filters by name without regard to case, so "BOB" matches both rows for the shared
        // name.
        screen.searchEdit.setText("BOB");
        await(() -> screen.adapter.getItemCount() == 2);
        // The search button sends the trimmed text: " 0101 " matches nothing until trimmed.
        screen.searchEdit.setText(" 0101 ");
        await(() -> screen.adapter.getItemCount() == 0);
        // Pressing this button filters on the trimmed text "0101", which matches one number.
        screen.clearButton.performClick();
        await(() -> screen.adapter.getItemCount() == 1);

        // The filtered adapter has one item, but the row view appears only after layout, so the
        // test waits for it.
        await(() -> screen.recyclerView.getChildCount() == 1);
        screen.recyclerView.getChildAt(0).performClick();
        // Only the name and number of the tapped row travel to the details screen, as string
        // extras.
        Intent details = nextStarted();
        assertEquals(ContactDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Ann Lee", details.getStringExtra("name"));
        assertEquals("555 0101", details.getStringExtra("number"));
    }

    @Test
    public void theListChangesOnlyWhenTheMainThreadTellsItsAdapter() {
        List<Runnable> background = new ArrayList<>();
        // Background tasks are queued in the list instead of running, so the test decides when the
        // query runs.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        TestContacts.grant(Manifest.permission.READ_CONTACTS);
        ContactActivity screen = start();
        shadowOf(Looper.getMainLooper()).idle();
        // Iterating a copy means tasks that queue more work while running don't change the list
        // being walked.
        new ArrayList<>(background).forEach(Runnable::run);
        // The query has run on its thread; the adapter still counts what it was last told of.
        assertEquals(0, screen.adapter.getItemCount());
        await(() -> screen.adapter.getItemCount() == 3);
    }

    @Test
    public void noContactsShowsTheEmptyView() {
        // Serving no rows replaces the three set up before the test.
        TestContacts.serve();
        TestContacts.grant(Manifest.permission.READ_CONTACTS);
        ContactActivity screen = start();
        await(() -> screen.emptyView.getVisibility() == View.VISIBLE);
        // Once the load finishes with nothing, the progress bar is hidden as well.
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void deniedPermissionLoadsNothing() {
        ContactActivity screen = start();
        // The denial comes after the screen has asked for the permission, which is the order of a
        // real permission result.
        TestContacts.deny();
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        // With no permission granted, no query runs and the contact list stays empty.
        assertEquals(0, screen.contacts.size());
    }
}
