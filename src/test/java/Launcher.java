/*
 * Drives the real app start in Robolectric. It points ApiConfig at a local CatalogServer, runs the
 * splash, advances the main looper past the splash delay, then builds the screen that was started.
 * It polls until FirstActivity's list has an adapter, prints the listed names, and scrolls to each
 * item in turn to count the icons that received a drawable. Because it prints rather than asserts,
 * a missing list or icon shows as "none" or a low count instead of a failure.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.peltania.adapters.AppListAdapter;
import app.peltania.api.ApiConfig;
import catalog.CatalogServer;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.SplashActivity;

/**
 * Starts the app in Robolectric against the catalog stand-in (catalogs and icons) and prints the
 * screen it opens, the apps it lists and how many of their icons got a picture.
 * Not a test: mvn -B test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void launch() throws Exception {
        CatalogServer server = new CatalogServer();
        // Set before any activity starts, so every catalog and icon request goes to the local
        // server.
        ApiConfig.baseUrl = server.url;
        ApiConfig.imageUrl = ApiConfig.exitImageUrl = server.url + "images/";
        System.out.println("Catalog stand-in at " + server.url);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advancing by exactly the splash delay runs the posted navigation task, which records the
        // started intent.
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
        // Robolectric does not launch a started activity, so the intent is read here and built by
        // hand below, with its extras intact.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("Opened: " + intent.getComponent().getClassName());
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class, intent).setup().get();
        RecyclerView list = first.appList;
        // Each round idles the main looper so work posted from other threads can run, then sleeps
        // 10 ms; 500 rounds give about five seconds.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("Apps listed: " + (list.getAdapter() == null ? "none" : ((AppListAdapter) list.getAdapter()).names));
        // Glide fetches the icons on its own threads and posts them to the main looper. The strip
        // scrolls: each item is brought on screen in turn.
        int icons = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount(), pictures = 0;
        for (int p = 0; p < icons; p++) {
            list.scrollToPosition(p);
            // Each position gets its own budget of about five seconds; a position whose holder
            // never binds, or whose icon stays empty, is simply not counted.
            for (int i = 0; i < 500 && !picture(list, p); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            if (picture(list, p)) pictures++;
        }
        System.out.println("Icons with a picture: " + pictures + " of " + icons);
        server.stop();
    }

    /** Whether the item at this position is on screen with a drawable in its icon. */
    static boolean picture(RecyclerView list, int position) {
        // Null when the position is not laid out, for example an item scrolled off the strip, so
        // only items on screen can count.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder != null && ((AppListAdapter.ViewHolder) holder).icon.getDrawable() != null;
    }
}
