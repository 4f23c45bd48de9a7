/*
 * Tests the crop screen, which takes its source from the static ImageUtils.previewBitmap, not from
 * its intent. The crop helper sets that bitmap to an empty bitmap of the given size and starts the
 * screen. The tests turn the image both ways and check that the tick saves a square with the
 * shorter side. They also check that a crop wider than the display is scaled down to the display
 * width, and that the cross cancels without storing a photo.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata;

import static myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.ScreenSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;

import app.ui.ImageUtils;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.SampleCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SampleCropActivityTest {
    @Before
    public void setUp() {
        reset();
    }

    static SampleCropActivity crop(int width, int height) {
        // The bitmap has to be in place before the screen starts, because the screen reads it
        // during setup.
        ImageUtils.previewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        return start(SampleCropActivity.class);
    }

    @Test
    public void turnsLeftAndRightAndTheTickSavesTheSquare() {
        SampleCropActivity screen = crop(120, 80);
        screen.ivLeft.performClick();
        // Turning left swaps the sides: 120 by 80 becomes 80 by 120.
        assertEquals(80, screen.mCropView.getImageBitmap().getWidth());
        assertEquals(120, screen.mCropView.getImageBitmap().getHeight());
        screen.ivRight.performClick();
        // Turning right afterwards brings the width back to 120.
        assertEquals(120, screen.mCropView.getImageBitmap().getWidth());
        click(screen.ivTick);
        // The saved crop is a square of the shorter side, 80 by 80.
        assertEquals(80, savedPhoto().getWidth());
        assertEquals(80, savedPhoto().getHeight());
        assertEquals("Background set sucessfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCropLargerThanTheScreenIsScaledToItsWidth() {
        SampleCropActivity screen = crop(1000, 1600);
        Point size = new Point();
        screen.getWindowManager().getDefaultDisplay().getSize(size);
        // The test relies on a portrait display narrower than 1000 pixels, so the 1000-wide crop
        // has to be scaled down.
        assertTrue(size.x < 1000 && size.x < size.y);
        click(screen.ivTick);
        // The saved square takes the display width as both its width and its height.
        assertEquals(size.x, savedPhoto().getWidth());
        assertEquals(size.x, savedPhoto().getHeight());
    }

    @Test
    public void backCancelsWithoutSaving() {
        SampleCropActivity screen = crop(50, 50);
        screen.ivCross.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // Nothing is stored: the photo key still reads as empty after a cancel.
        assertEquals("", prefs().getPhoto());
    }
}
