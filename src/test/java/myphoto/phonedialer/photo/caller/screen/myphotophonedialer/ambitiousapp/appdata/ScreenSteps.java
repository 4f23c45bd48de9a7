/*
 * Collects the steps the customisation screen tests share. reset clears the static state that
 * outlives a single screen: the preferences singleton, the shared preview bitmap, the splash
 * screen's interstitial ad, and the media player's view of audio sources. The other helpers build
 * screens, click and let posted work run, read which activity was last started, and decode the
 * photo saved in preferences. Tests call reset before start or prefs, so each test reads fresh
 * preferences.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import com.google.android.gms.ads.InterstitialAd;
import app.ui.AppPreferences;
import app.ui.ImageUtils;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Shared steps of the customisation screens' tests. */
public class ScreenSteps {
    /** Fresh preferences and the interstitial that SplashActivity leaves behind (not loaded). */
    public static void reset() {
        // Dropping the instance makes the next prefs call build a new one.
        AppPreferences.instance = null;
        ImageUtils.previewBitmap = null;
        // Screens that show the interstitial find an ad object here that has not been loaded.
        SplashActivity.interstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication());
        // Every media source reports empty media info, so click sounds can be prepared and played
        // under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    public static AppPreferences prefs() {
        // Always returns the shared singleton bound to the application context.
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Clicks and lets the click animation run out; its listener acts at the end. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        // Advancing the main looper by one second runs the posted and delayed work due in that
        // time, such as the end of a click animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static String started() {
        // Takes the next started activity off the application's queue. If none was started, the
        // intent is null and reading its component throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    public static Bitmap savedPhoto() {
        // The photo is stored as Base64 text, so decoding it gives back the saved bitmap.
        return ImageUtils.decodeBase64Bitmap(prefs().getPhoto());
    }
}
