/*
 * Sets up Robolectric for the screen tests. One CatalogServer serves each test class, and before
 * every test the app's singletons are cleared, ApiConfig is pointed at that server, AsyncTasks are
 * collected but never run, and Glide is rebuilt. Tests seed the catalog cache with cache, start
 * screens with startApp or open, wait for background fetches with waitFor, and read shown names
 * through names. setOnline switches connectivity by swapping the active NetworkInfo, which reset
 * saves first.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MenuItem;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.karumi.dexter.DexterActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.peltania.adapters.AppListAdapter;
import app.peltania.api.ApiConfig;
import app.ui.AppPreferences;
import catalog.CatalogServer;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.SplashActivity;
import utils.PrefStore;

/** Runs the screens against the catalog stand-in on 127.0.0.1; AsyncTasks are only counted. */
@RunWith(RobolectricTestRunner.class)
public abstract class CatalogTestBase {
    /**
     * Static so that it lives across every test of a subclass; only its request count is reset per
     * test.
     */
    static CatalogServer server;
    Application app;
    /**
     * The active network as the test began, kept so that setOnline(true) can put it back after a
     * switch to null.
     */
    NetworkInfo network;
    /**
     * Every AsyncTask handed to the executor lands here as a Runnable and never runs, so tests can
     * only assert on the size.
     */
    List<Runnable> asyncTasks = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CatalogServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void reset() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Nulling the singletons makes the next getInstance build new ones for this test's
        // application instead of reusing an earlier test's.
        PrefStore.instance = null;
        AppPreferences.instance = null;
        // Catalog and icon URLs now all point at the local server.
        ApiConfig.baseUrl = server.url;
        ApiConfig.imageUrl = ApiConfig.exitImageUrl = server.url + "images/";
        // Reset so that an assertion like requests == 0 sees only this test's fetches.
        server.requests.set(0);
        // The executor only records the task, so no AsyncTask body executes during these tests.
        ShadowPausedAsyncTask.overrideExecutor(asyncTasks::add);
        // Read before any setOnline(false) call, so that the online state can be restored later.
        network = connectivity().getActiveNetworkInfo();
        // A test's end drops what Glide posted to the main looper, leaving its jobs for those icons
        // unfinished; later loads of the same icons would wait on them. So each test gets a new Glide
        // (tearDown is Glide's own hook for tests, not public).
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    void setOnline(boolean online) {
        // A null active NetworkInfo is how the app sees being offline.
        shadowOf(connectivity()).setActiveNetworkInfo(online ? network : null);
    }

    /** The app's start: the splash, then the screen it opens after its delay. */
    FirstActivity startApp() {
        // setup() creates the splash; idling for SPLASH_DELAY runs its delayed start of
        // FirstActivity, which open then builds.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY, java.util.concurrent.TimeUnit.MILLISECONDS);
        return open(FirstActivity.class);
    }

    /** Builds the screen the app started last, which must be of this class. */
    <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails if the app started another screen, and throws NullPointerException if it started
        // none.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Passing the started intent carries its extras into the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    Intent next() {
        // Pops the next started intent, or null when there is none; each call consumes one.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Idles the main looper until the condition holds, for at most 5 s (background fetches). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds of a looper idle plus a 10 ms sleep, about 5 s in all. The sleep gives
        // the fetch thread time, and the idle runs the callbacks it posted.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checking once more after the loop turns a timeout into an assertion failure.
        assertTrue(condition.call());
    }

    static void waitForList(RecyclerView list) throws Exception {
        // Tests take a non-null adapter as the sign that the screen's catalog load has finished.
        waitFor(() -> list.getAdapter() != null);
    }

    /** Lets animations and delayed posts run. */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static List<String> names(RecyclerView list) {
        // The cast assumes an AppListAdapter, and a list with no adapter yet throws
        // NullPointerException.
        return ((AppListAdapter) list.getAdapter()).names;
    }

    /**
     * Both ends are inclusive, so range("C", 9, 10) is [C9, C10]; from > to gives an empty list.
     */
    static List<String> range(String prefix, int from, int to) {
        List<String> names = new ArrayList<>();
        for (int i = from; i <= to; i++) names.add(prefix + i);
        return names;
    }

    /** A catalog of n apps named prefix1..prefixN. */
    static String catalog(String prefix, int n) {
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= n; i++) {
            // A comma goes before every entry but the first, and each app gets a distinct link.
            // For n = 0 the result is {"data":[]}.
            data.append(i > 1 ? "," : "").append("{\"application_name\":\"").append(prefix).append(i)
                    .append("\",\"application_link\":\"https://apps.example/c").append(i).append("\",\"icon\":\"c.png\"}");
        }
        return "{\"data\":[" + data + "]}";
    }

    void cache(String key, String json, int hoursAgo) {
        // Uses 3600000 ms per hour as a long, so the product cannot overflow int. For example, 6
        // gives a time 21600000 ms before now.
        cache(key, json, new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - hoursAgo * 3600000L)));
    }

    void cache(String key, String json, String time) {
        PrefStore.getInstance(app).setValue(key, json);
        // The same time key is written whichever catalog key is given.
        PrefStore.getInstance(app).setValue("time_of_get_app_splash", time);
    }

    /** Taps the menu button and then the item of the popup menu with this id. */
    static void clickMenu(FirstActivity first, int itemId) {
        // The button shows a popup whose content is a ListView of MenuItems. Clicking a row
        // through the list runs its item-click handler, and the idle then runs the work it posted.
        first.menuButton.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                // There is no break, so every row with this id is clicked, and an unknown id
                // clicks nothing.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Grants the permissions FirstActivity asks for and lets Dexter's screen report them. */
    void grantThroughDexter() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS);
        // Fails unless DexterActivity is the next started screen, so call this only right after an
        // action that asks for these permissions.
        open(DexterActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the item at this position once the list has been laid out. */
    static void clickItem(RecyclerView list, int position) {
        // The 100 ms of idling lets the RecyclerView lay out. Before that the view holder is null
        // and the click would throw.
        idleFor(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
