/*
 * Tests how the background grid leads through cropping to a saved, remembered background. Each
 * test resets the shared static state and opens a fresh background screen. cropWithTick plays the
 * round trip the grid starts: it checks the request it sent, runs the crop screen with that same
 * intent, presses its tick, and hands RESULT_OK back to the grid. A built-in tile goes straight to
 * cropping. Item zero first asks for a gallery pick, then crops the returned photo. The saved
 * choice is checked afterwards through the preferences, a reopened grid and the settings preview.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata;

import static myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.ScreenSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;

import adapters.BackgroundAdapter;
import app.ui.ImageUtils;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.ChangeBackgroundActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.SampleCropActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ChangeBackgroundActivityTest {
    ChangeBackgroundActivity screen;

    @Before
    public void setUp() {
        reset();
        screen = start(ChangeBackgroundActivity.class);
    }

    static BackgroundAdapter.BackgroundHolder item(ChangeBackgroundActivity screen, int position) {
        // Returns null when the position has no laid-out holder, so the positions used here must
        // be on screen in the default test window.
        return (BackgroundAdapter.BackgroundHolder) screen.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Runs the crop screen the grid started and presses its tick. */
    IntentForResult cropWithTick(int requestCode) {
        // Taking the next started-for-result entry consumes it, so each call checks only the most
        // recent request.
        IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, crop.requestCode);
        assertEquals(SampleCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop screen is started with the grid's own intent, so it reads whatever the grid put
        // there, and ImageUtils.previewBitmap is shared between the two screens.
        SampleCropActivity cropScreen = Robolectric.buildActivity(SampleCropActivity.class, crop.intent).setup().get();
        click(cropScreen.ivTick);
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // The grid receives a blank result intent. Everything the crop saved has to travel through
        // preferences and statics, not through extras.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        return crop;
    }

    @Test
    public void aBuiltInBackgroundIsCroppedSavedAndRemembered() {
        // Before the pick, item 3 does not show its chosen marker.
        assertEquals(View.GONE, item(screen, 3).chosen.getVisibility());
        item(screen, 3).itemView.performClick();
        // A built-in tile sends request code 222 straight to the crop screen.
        cropWithTick(222);
        // The position is stored as a string, so item 3 is saved as "3".
        assertEquals("3", prefs().preferences.getString(prefs().bgPosKey, null));
        assertTrue(screen.isFinishing());
        // A new grid reads the saved position back, so only item 3 shows its marker and a
        // neighbour such as item 2 stays hidden.
        ChangeBackgroundActivity again = start(ChangeBackgroundActivity.class);
        assertEquals(View.VISIBLE, item(again, 3).chosen.getVisibility());
        assertEquals(View.GONE, item(again, 2).chosen.getVisibility());
        Bitmap saved = savedPhoto();
        // The settings preview decodes the same stored photo, so its size matches the saved
        // bitmap.
        Bitmap shown = ((BitmapDrawable) start(SettingActivity.class).backgroundPreview.getDrawable()).getBitmap();
        assertEquals(saved.getWidth(), shown.getWidth());
        assertEquals(saved.getHeight(), shown.getHeight());
    }

    @Test
    public void itemZeroPicksFromTheGalleryThenCrops() {
        item(screen, 0).itemView.performClick();
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 90 by 120 PNG is encoded in memory and served as the content stream of the picked URI,
        // so the screen can decode a real image.
        Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // Handling the pick fills the shared preview bitmap that the crop screen starts from.
        assertNotNull(ImageUtils.previewBitmap);
        // After a gallery pick the crop is requested with code 444 rather than 222.
        cropWithTick(444);
        // A non-empty stored photo shows the tick saved the crop.
        assertNotEquals("", prefs().getPhoto());
        // Unlike the built-in path, this path also reports RESULT_OK to the grid's own caller
        // before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
