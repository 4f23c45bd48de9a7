/*
 * Tests the dialer tab of DialpadActivity: saved looks from AppPreferences, key presses with
 * tones, delete and clear, calling, filtering contacts while typing, and denied permissions. open
 * builds the activity and takes fragment 0 from the pager; start also grants READ_CONTACTS and
 * waits until both served contacts are loaded. press clicks views directly, while type and touch
 * send down and up events through the window so hit-testing and touch handling take part. animate
 * waits out the click animation whose end runs the key's action.
 */
package app.contacts;

import static app.contacts.TestContacts.await;
import static app.contacts.TestContacts.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import app.ui.AppPreferences;
import app.ui.ImageUtils;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.DialpadActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class DialerFragmentTest {
    ActivityController<DialpadActivity> screen;
    DialerFragment dialer;

    @Before
    public void setUp() {
        AppPreferences.instance = null;
        // Every media source gets an empty MediaInfo, so the tone player can be prepared and
        // started without real audio data.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        TestContacts.serve("Ann Lee", "555 0101", "Bob Ray", "555 0202");
    }

    void open() {
        screen = Robolectric.buildActivity(DialpadActivity.class).setup();
        dialer = (DialerFragment) ((DialpadActivity.DialpadPagerAdapter) screen.get().viewPager.getAdapter()).fragments.get(0);
    }

    void start() {
        TestContacts.grant(Manifest.permission.READ_CONTACTS);
        open();
        // Two entries are served, so loading is complete at exactly two contacts.
        await(() -> dialer.contacts.size() == 2);
    }

    void press(int... keys) {
        for (int key : keys) dialer.getView().findViewById(key).performClick();
    }

    /** Touches the keys in turn. */
    void type(int... keys) {
        for (int key : keys) touch(dialer.getView().findViewById(key));
    }

    /** Touches the view at its centre with events sent to the window, as a finger does. */
    void touch(View view) {
        View window = dialer.getActivity().getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre of the view in window coordinates: a 100x60 key at (20, 300) is touched at (70,
        // 330).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share one point and are 50 ms apart, so they read as a tap, not a move or a
        // long press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click, which the framework posts after the up event.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the key's click animation run out; its listener acts at the end. */
    void animate(View key, boolean longPress) {
        if (longPress) key.performLongClick(); else key.performClick();
        // One second of looper time lets the animation end and its end listener act.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showsTheSavedLook() {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        Bitmap photo = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // Every look setting is written straight into the preferences before the screen starts, so
        // the fragment must read them while it builds its view.
        prefs.preferences.edit().putString(prefs.photoKey, ImageUtils.encodeBitmapBase64(photo))
                .putInt(prefs.opaColorKey, 0xff336699).putString(prefs.opacityKey, "0.4")
                .putInt(prefs.textColorKey, 0xffff0000).putInt(prefs.themeKey, 1)
                .putString(prefs.textStyleKey, "font2.ttf").commit();
        start();
        // The 30x20 photo comes back through its base64 encoding with height 20, showing the saved
        // picture was decoded.
        assertEquals(20, ((BitmapDrawable) dialer.backgroundPhoto.getDrawable()).getBitmap().getHeight());
        assertEquals(0xff336699, ((ColorDrawable) dialer.backgroundImage.getBackground()).getColor());
        // The opacity is stored as the string "0.4" and applied as view alpha 0.4.
        assertEquals(0.4f, dialer.backgroundImage.getAlpha(), 0.001);
        // themeKey 1 selects dialpadIcons[1] for the keys.
        assertEquals(ImageUtils.dialpadIcons[1], shadowOf(dialer.dialButtonImage5.getDrawable()).getCreatedFromResId());
        assertEquals(0xffff0000, dialer.digitLabel5.getCurrentTextColor());
        // The stored font file name gets the "fonts/" prefix when the typeface is made.
        assertEquals("fonts/font2.ttf", shadowOf(dialer.digitLabel5.getTypeface()).getFontDescription().getFamilyName());
        // Without a picture the photo view measures as any view does.
        dialer.backgroundPhoto.setImageDrawable(null);
        dialer.backgroundPhoto.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        // Exact specs of 300 by 200 yield a measured height of 200.
        assertEquals(200, dialer.backgroundPhoto.getMeasuredHeight());
    }

    @Test
    public void keysTypeDeleteRemovesOneDigitAndLongPressClears() {
        start();
        // The two digits and the hash are appended in press order, giving "12#".
        press(R.id.Number1Button, R.id.Number2Button, R.id.SymbolHashButton);
        assertEquals("12#", dialer.phoneNumberField.getText().toString());
        // A key press also starts the tone player.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(dialer.tonePlayer).getState());

        // A short click removes the last character: "12#" becomes "12".
        animate(dialer.backspaceButton, false);
        assertEquals("12", dialer.phoneNumberField.getText().toString());
        animate(dialer.backspaceButton, true);
        // A long press clears the whole number, and typedNumber ends up empty along with the
        // field.
        assertEquals("", dialer.typedNumber);
        // Delete on an empty number leaves it empty.
        animate(dialer.backspaceButton, false);
        assertEquals("", dialer.phoneNumberField.getText().toString());

        // Destroying the activity must release the tone player, leaving it in END.
        screen.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(dialer.tonePlayer).getState());
    }

    @Test
    public void callsTheTypedNumberOrNothingWhenEmpty() {
        TestContacts.grant(Manifest.permission.CALL_PHONE);
        start();
        // With nothing typed, the call button starts no activity.
        animate(dialer.callButton, false);
        assertNull(nextStarted());

        press(R.id.Number5Button, R.id.SymbolHashButton, R.id.Number0Button);
        animate(dialer.callButton, false);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The typed "5#0" comes back as the URI's scheme-specific part, hash included.
        assertEquals("5#0", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void noCursorFromTheProviderShowsTheEmptyText() {
        // With null rows the provider returns no cursor; the fragment must then show the empty
        // text and hide the progress.
        TestContacts.rows = null;
        TestContacts.grant(Manifest.permission.READ_CONTACTS);
        open();
        await(() -> dialer.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialer.loadingProgress.getVisibility());
    }

    @Test
    public void typingFiltersTheContactsAndATapCallsOne() {
        TestContacts.grant(Manifest.permission.CALL_PHONE);
        start();
        // Typing 0 then 2 gives "02". Of the two numbers, only 555 0202 contains it, so one match
        // shows.
        type(R.id.Number0Button, R.id.Number2Button);
        assertEquals(View.VISIBLE, dialer.contactList.getVisibility());
        await(() -> dialer.contactList.getChildCount() == 1);
        // The list of matches leaves the keys free: typing goes on.
        type(R.id.Number0Button);
        // "020" still matches only 555 0202.
        assertEquals("020", dialer.phoneNumberField.getText().toString());
        await(() -> dialer.contactList.getChildCount() == 1);
        // CALL_PHONE is granted, so the tap on the match calls its number with no permission
        // screen in between.
        touch(dialer.contactList.getChildAt(0));
        assertEquals("555 0202", nextStarted().getData().getSchemeSpecificPart());

        animate(dialer.backspaceButton, true);
        // Clearing the number hides the match list.
        assertEquals(View.GONE, dialer.contactList.getVisibility());
    }

    @Test
    public void deniedPermissionsLoadAndCallNothing() {
        // No permission is granted, so opening the dialer asks through Dexter and deny answers it.
        open();
        TestContacts.deny();
        // A denied READ_CONTACTS leaves the contacts empty and stops the progress.
        assertEquals(0, dialer.contacts.size());
        assertEquals(View.GONE, dialer.loadingProgress.getVisibility());

        press(R.id.Number5Button);
        animate(dialer.callButton, false);
        // The call asks for CALL_PHONE through a second permission screen, which is denied too.
        TestContacts.deny();
        assertNull(nextStarted());
    }
}
