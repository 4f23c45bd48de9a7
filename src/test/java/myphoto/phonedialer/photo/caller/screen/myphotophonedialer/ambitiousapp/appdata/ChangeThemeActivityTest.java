/*
 * Checks that tapping a theme tile saves its index, confirms with a toast, closes the theme
 * screen, and changes the keys drawn on the settings screen. The theme index travels only through
 * the shared preferences. The settings screen opened afterwards reads it and picks the matching
 * drawable from ImageUtils.dialpadIcons.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata;

import static myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.ScreenSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import app.ui.ImageUtils;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.ChangeThemeActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeThemeActivityTest {
    @Test
    public void aTappedThemeIsSavedAndDrawsTheKeys() {
        // Clearing the preferences singleton first means the saved theme can only come from this
        // tap.
        reset();
        ChangeThemeActivity screen = start(ChangeThemeActivity.class);
        // The tile at adapter position 4 stores theme 4.
        screen.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(4, prefs().getTheme());
        assertEquals("Theme apply sucessfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        SettingActivity settings = start(SettingActivity.class);
        // The shadow records which resource id the drawable came from, so the icon is compared by
        // id, not by pixels.
        assertEquals(ImageUtils.dialpadIcons[4], shadowOf(settings.themeIcon12.getDrawable()).getCreatedFromResId());
    }
}
