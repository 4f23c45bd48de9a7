/*
 * Tests the settings screen against values stored in the shared preferences. setUp resets the
 * shared statics and keeps the preferences singleton in p, so tests can write keys directly and
 * read back what the screen saved. The tests cover the preview's photo, overlay colour and alpha,
 * theme icons, key text colour and font. They also cover the key sound toggle, the opacity seek
 * bar, the colour picker dialogs, the font grid, the back button and a stored photo that can't be
 * decoded. The helpers read the preview bitmap and a label's font family, send a tap to a grid
 * child, and drive a colour picker.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata;

import static myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.ScreenSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.AppPreferences;
import app.ui.ImageUtils;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.HomeActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    AppPreferences p;

    @Before
    public void setUp() {
        reset();
        p = prefs();
    }

    static Bitmap preview(SettingActivity s) {
        // The preview is assumed to hold a BitmapDrawable; any other drawable makes this cast
        // fail.
        return ((BitmapDrawable) s.backgroundPreview.getDrawable()).getBitmap();
    }

    static String font(TextView label) {
        // The shadow typeface keeps the asset path it was created from, which is compared as the
        // family name.
        return shadowOf(label.getTypeface()).getFontDescription().getFamilyName();
    }

    /** A tap (down, up) at the middle of a view, sent to the given parent. */
    static void tap(ViewGroup parent, View child) {
        // getLeft and getTop are relative to the parent, so the middle point lands on the child in
        // the parent's coordinates.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The release comes 50 ms after the press, which makes a short tap rather than a long
        // press.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void previewShowsTheSavedLookAndKeysClickWithSound() {
        // The values are committed before the screen starts, so they are read during setup: a 40
        // by 60 photo, red overlay, opacity "0.3", theme 5, blue text and font2.ttf.
        p.preferences.edit().putString(p.photoKey, ImageUtils.encodeBitmapBase64(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)))
                .putInt(p.opaColorKey, Color.RED).putString(p.opacityKey, "0.3").putInt(p.themeKey, 5)
                .putInt(p.textColorKey, Color.BLUE).putString(p.textStyleKey, "font2.ttf").commit();
        SettingActivity s = start(SettingActivity.class);
        assertEquals(40, preview(s).getWidth());
        assertEquals(60, preview(s).getHeight());
        assertEquals(Color.RED, ((ColorDrawable) s.previewOverlay.getBackground()).getColor());
        // The opacity string "0.3" becomes the overlay's alpha as a float.
        assertEquals(0.3f, s.previewOverlay.getAlpha(), 0.001f);
        assertEquals(ImageUtils.dialpadIcons[5], shadowOf(s.themeIcon1.getDrawable()).getCreatedFromResId());
        assertEquals(Color.BLUE, SettingActivity.fontLabel1.getCurrentTextColor());
        // The stored font name gets a "fonts/" prefix when it is loaded as an asset.
        assertEquals("fonts/font2.ttf", font(SettingActivity.fontLabel12));
        s.findViewById(R.id.rl_5).performClick();
        // Pressing the 5 key adds its digit to the dialed text.
        assertEquals("5", s.dialedDigits);
        // The sound setting is on by default, so a key press starts the click sound.
        assertTrue(s.clickSound.isPlaying());
    }

    @Test
    public void keySoundRowAndSwitchTurnItOffAndOn() {
        SettingActivity s = start(SettingActivity.class);
        // The switch shows sound on before any change.
        assertTrue(s.soundSwitch.isChecked());
        // The row needs click so its animation ends; its listener only acts once the animation is
        // over.
        click(s.rowThree);
        assertFalse(s.soundSwitch.isChecked());
        assertFalse(p.isSound());
        assertEquals("Key Touch Sound Off", ShadowToast.getTextOfLatestToast());
        s.findViewById(R.id.rl_star).performClick();
        // With sound off, pressing a key does not play the click.
        assertFalse(s.clickSound.isPlaying());
        s.soundSwitch.performClick();
        assertTrue(p.isSound());
        assertEquals("Key Touch Sound On", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seekBarSavesProgressAndAlphaAndTheOverlayFollows() {
        SettingActivity s = start(SettingActivity.class);
        s.seekBar.setProgress(5);
        // Progress is kept twice: as the raw step under one key, and as a tenth of it under the
        // opacity key, so 5 gives "5" and "0.5".
        assertEquals("5", p.preferences.getString(p.opacity1Key, null));
        assertEquals("0.5", p.getOpacity());
        assertEquals(0.5f, s.previewOverlay.getAlpha(), 0f);
        // A new screen reads the stored step back into its seek bar.
        assertEquals(5, start(SettingActivity.class).seekBar.getProgress());
    }

    @Test
    public void progressMapsToAlphaUpToItsMaximumOfNine() {
        SettingActivity s = start(SettingActivity.class);
        // Progress is clamped to the maximum of 9, so 20 ends as 9 and the alpha becomes 0.9.
        s.seekBar.setProgress(20);
        assertEquals(9, s.seekBar.getProgress());
        assertEquals(0.9f, s.previewOverlay.getAlpha(), 0.0001f);
        s.seekBar.setProgress(0);
        // Progress 0 stores an opacity that parses to 0.
        assertEquals(0f, Float.parseFloat(p.getOpacity()), 0f);
    }

    @Test
    public void colourRowsSaveThePickOnOkAndKeepOnCancel() {
        SettingActivity s = start(SettingActivity.class);
        int picked = pickColour(s.rowFour, DialogInterface.BUTTON_POSITIVE);
        // The touched colour must differ from the white default, or the saved value would prove
        // nothing.
        assertNotEquals(Color.WHITE, picked);
        assertEquals(picked, p.getOpaColor());
        assertEquals(picked, ((ColorDrawable) s.previewOverlay.getBackground()).getColor());
        assertEquals(picked, ((ColorDrawable) s.colorPreviewOne.getBackground()).getColor());
        pickColour(s.rowFive, DialogInterface.BUTTON_NEGATIVE);
        // Cancel keeps the white default text colour.
        assertEquals(Color.WHITE, p.getTextColor());
        assertEquals(Color.WHITE, SettingActivity.fontLabel1.getCurrentTextColor());
        // Pressing OK on the text colour row applies the picked colour to the key labels.
        assertEquals(pickColour(s.rowFive, DialogInterface.BUTTON_POSITIVE), SettingActivity.fontLabel1.getCurrentTextColor());
    }

    /** Opens the row's picker, touches a swatch away from the corner, presses the button. */
    int pickColour(View row, int button) {
        click(row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker view is the first child of the dialog's custom area.
        View wheel = ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        // A lone release event is enough for the picker to take the colour under the touch point.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, wheel.getHeight() / 3f, 0));
        // The chosen colour is read from the picker before the button closes the dialog.
        int colour = ((pickerview.ColorPickerView) wheel).selectedColor;
        dialog.getButton(button).performClick();
        // The button click is followed by idle, so the dismissal has finished before isShowing is
        // checked.
        idle();
        assertFalse(dialog.isShowing());
        return colour;
    }

    @Test
    public void fontRowOpensTheGridAndATapSavesAndAppliesTheFont() {
        SettingActivity s = start(SettingActivity.class);
        click(s.rowSix);
        RecyclerView grid = s.fontGrid;
        // Child 0 shows the default typeface, and fonts start at child 1.
        assertEquals(Typeface.DEFAULT, ((TextView) grid.getChildAt(0)).getTypeface());
        assertEquals("fonts/font1.ttf", font((TextView) grid.getChildAt(1)));
        tap(grid, grid.getChildAt(3));
        // The font name is stored exactly as listed, upper-case extension included.
        assertEquals("font3.TTF", p.getTextStyle());
        assertEquals("fonts/font3.TTF", font(SettingActivity.fontLabel1));
        // The tap also closes the grid dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backOpensHomeUntilTheFirstTimeIsOver() {
        SettingActivity s = start(SettingActivity.class);
        // While the first-time flag is unset, back starts home and keeps settings open.
        s.backButton.performClick();
        assertEquals(HomeActivity.class.getName(), started());
        assertFalse(s.isFinishing());
        p.preferences.edit().putBoolean(p.firstTimeKey, false).commit();
        // Once the flag is false, back finishes the screen instead.
        s.backButton.performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void aSavedPhotoThatCannotBeDecodedShowsOnePixel() {
        // With invalid data not allowed, decoding bytes that are not an image fails as it would on
        // a device.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        p.preferences.edit().putString(p.photoKey, Base64.encodeToString("no image".getBytes(), Base64.DEFAULT)).commit();
        SettingActivity s = start(SettingActivity.class);
        // When decoding fails, the preview shows a 1 by 1 bitmap instead.
        assertEquals(1, preview(s).getWidth());
        assertEquals(1, preview(s).getHeight());
    }
}
