/*
 * Drives the app from its start: startApp builds SplashActivity, waits out its delay and opens
 * FirstActivity against the local catalog server, after which each test checks one part of the
 * first screen. Permission prompts are answered with grantThroughDexter. Each intent the app
 * starts is taken in turn with next, so a test's asserts follow the order of its clicks.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeContentAdView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;

import com.google.android.gms.ads.AdListener;
import app.peltania.adapters.AppListAdapter;
import app.ui.AppPreferences;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.HomeActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.SettingActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.SplashActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.WebActivity;
import utils.AppConfig;

/** Jobs 1-5: the splash and the first screen. */
public class FirstScreenTest extends CatalogTestBase {

    @Test
    public void splashLoadsTheInterstitialAndOpensFirstAfterItsDelay() throws Exception {
        // The interstitial is already loaded once setup() returns, before any delay passes.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(SplashActivity.interstitialAd.isLoaded());
        // Nothing has started 100 ms short of the delay; the last 100 ms lets the splash start
        // FirstActivity and finish itself.
        idleFor(SplashActivity.SPLASH_DELAY - 100);
        assertNull(next());
        idleFor(100);
        assertTrue(splash.isFinishing());
        waitForList(open(FirstActivity.class).appList);
    }

    @Test
    public void firstOnlineShowsTheContentAdAndRunsTheLaunchTask() throws Exception {
        FirstActivity first = startApp();
        // Online, the no-network layout is INVISIBLE, and the content ad's view sits first in
        // flNative with the headline "Ad".
        assertEquals(View.INVISIBLE, first.noNetworkLayout.getVisibility());
        NativeContentAdView ad = (NativeContentAdView) ((FrameLayout) first.findViewById(R.id.flNative)).getChildAt(0);
        assertEquals("Ad", ((TextView) ad.getHeadlineView()).getText().toString());
        // The first online launch queues the launch task once and stores gm as "1".
        assertEquals(1, asyncTasks.size());
        assertEquals("1", first.prefs.getString("gm", ""));
        waitForList(first.appList);
    }

    @Test
    public void stripShowsTheFirstFiveAppsAndATapOpensOne() throws Exception {
        FirstActivity first = startApp();
        waitForList(first.appList);
        // With nothing cached, the strip is the first five apps of the server catalog.
        assertEquals(range("S", 1, 5), names(first.appList));
        // Glide loads the icons from the stand-in.
        waitFor(() -> first.appList.findViewHolderForAdapterPosition(0) != null
                && ((AppListAdapter.ViewHolder) first.appList.findViewHolderForAdapterPosition(0)).icon.getDrawable() != null);
        // Tapping position 1, the second app, opens its application_link in an ACTION_VIEW intent.
        clickItem(first.appList, 1);
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://apps.example/s2", view.getDataString());
    }

    @Test
    public void menuOpensAboutPrivacyRatingAndShare() throws Exception {
        FirstActivity first = startApp();
        waitForList(first.appList);
        clickMenu(first, R.id.nav_item_about_app);
        // About opens a web link, More apps opens WebActivity, and Rate us opens the market page
        // for this package.
        assertEquals("https://apps.example/about", next().getDataString());
        clickMenu(first, R.id.nav_item_more_apps);
        assertEquals(WebActivity.class.getName(), next().getComponent().getClassName());
        clickMenu(first, R.id.nav_item_rate_us);
        assertEquals("market://details?id=" + app.getPackageName(), next().getDataString());
        // The phone's media store takes the shared image.
        shadowOf(app.getContentResolver()).setNextDatabaseIdForInserts(1);
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), new ByteArrayOutputStream());
        // Share waits for the storage permissions through Dexter. The started intent is a chooser
        // whose EXTRA_INTENT is the ACTION_SEND with the share text and the stored image's URI.
        clickMenu(first, R.id.nav_item_share_text);
        grantThroughDexter();
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(AppConfig.shareMessage));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void leftButtonOpensSettingsTheFirstTimeThenHomeAndShowsTheLoadedAd() throws Exception {
        FirstActivity first = startApp();
        waitForList(first.appList);
        // Held in an array so that the anonymous listener can count into it.
        int[] shown = {0};
        // The listener goes on the splash's static interstitial, which is the ad the left button
        // shows.
        SplashActivity.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                shown[0]++;
            }
        });
        first.leftButton.performClick();
        // A second of idling lets the button's delayed work run before Dexter is answered.
        idleFor(1000);
        grantThroughDexter();
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
        AppPreferences preferences = AppPreferences.getInstance(app);
        // The first tap stores false under the first-time key; the default true would show that it
        // was never written.
        assertFalse(preferences.preferences.getBoolean(preferences.firstTimeKey, true));
        assertEquals(1, shown[0]);
        // The permissions are granted now, so Dexter answers without its screen.
        first.leftButton.performClick();
        idleFor(1000);
        // With the flag cleared, the second tap opens HomeActivity instead of settings.
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        // Shown once only: this listener does not load the next ad.
        assertEquals(1, shown[0]);
    }
}
