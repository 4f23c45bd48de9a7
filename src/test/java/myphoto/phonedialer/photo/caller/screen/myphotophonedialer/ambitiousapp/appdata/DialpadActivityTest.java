/*
 * Checks that the dialpad screen builds exactly two tabs, titled Dialpad and Contacts. It serves
 * an empty contact list and grants READ_CONTACTS first, so the contacts tab can load.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata;

import static org.junit.Assert.assertEquals;

import android.Manifest;

import app.contacts.TestContacts;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.DialpadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialpadActivityTest {

    @Test
    public void showsTheDialpadAndContactsTabs() {
        // An empty contact source is enough, because only the tab titles are checked.
        TestContacts.serve();
        TestContacts.grant(Manifest.permission.READ_CONTACTS);
        DialpadActivity screen = Robolectric.buildActivity(DialpadActivity.class).setup().get();
        assertEquals(2, screen.tabLayout.getTabCount());
        assertEquals("Dialpad", screen.tabLayout.getTabAt(0).getText());
        assertEquals("Contacts", screen.tabLayout.getTabAt(1).getText());
    }
}
