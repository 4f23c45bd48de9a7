/*
 * Checks the home screen's four image buttons and its back behaviour. Each image is clicked
 * through ScreenSteps.click so its click animation finishes. The activity it starts is then
 * compared with the screen at the same index in a parallel array. Pressing back starts the first
 * screen without finishing home.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata;

import static myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.ScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.*;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Before
    public void setUp() {
        // Resets the preferences singleton and the other shared statics before each test.
        reset();
    }

    @Test
    public void imagesOpenTheirScreensAndBackOpensFirst() {
        HomeActivity home = start(HomeActivity.class);
        View[] images = {home.ivPhoto, home.ivWidget, home.ivContact, home.ivSetting};
        Class<?>[] screens = {DialpadActivity.class, SettingActivity.class, ContactActivity.class, AddWidgetActivity.class};
        // The images and screens arrays are matched by index, so the two have to stay in the same
        // order.
        for (int i = 0; i < images.length; i++) {
            click(images[i]);
            assertEquals(screens[i].getName(), started());
        }
        home.onBackPressed();
        assertEquals(FirstActivity.class.getName(), started());
        // Back starts FirstActivity but leaves home running rather than finishing it.
        assertFalse(home.isFinishing());
    }
}
