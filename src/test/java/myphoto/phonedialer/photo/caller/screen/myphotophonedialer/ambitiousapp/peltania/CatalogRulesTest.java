/*
 * Checks how FirstActivity, MoreActivity and BackActivity choose between the catalog JSON kept in
 * PrefStore and a fetch from the local CatalogServer, and how the first screen behaves offline.
 * Each test writes a catalog and a fetch time through cache, builds a screen with Robolectric and
 * compares the app names in its lists. Names starting with C come from the cache, while S (main)
 * and E (exit) names come from the server. The server's request count of zero proves that the
 * cache alone was used.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.BackActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.MoreActivity;

/** The catalog cache, odd catalogs, the offline menu and the first-launch flag. */
public class CatalogRulesTest extends CatalogTestBase {

    /**
     * Takes the fetch time as a raw string so that unparsable times can be tried, then runs a
     * FirstActivity through setup().
     */
    FirstActivity first(String json, String time) {
        cache("splash1_json", json, time);
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    /**
     * Same as above, but the time is hoursAgo before now, formatted by the base class.
     */
    FirstActivity first(String json, int hoursAgo) {
        cache("splash1_json", json, hoursAgo);
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    @Test
    public void cacheIsUsedUnderSixHoursOrOfflineAndFetchedWhenStaleAndOnline() throws Exception {
        String cached = catalog("C", 5);
        assertEquals(range("C", 1, 5), names(first(cached, 5).appList));
        // An unreadable time counts as 0 hours.
        assertEquals(range("C", 1, 5), names(first(cached, "not a time").appList));
        // Neither the 5-hour-old cache nor the unreadable time reached the server.
        assertEquals(0, server.requests.get());
        // At 6 hours the cache is stale and the fetch runs in the background, so the S list
        // appears only after waitForList has idled the looper.
        FirstActivity stale = first(cached, 6);
        waitForList(stale.appList);
        assertEquals(range("S", 1, 5), names(stale.appList));
        // Offline, even a 7-hour-old cache is shown and nothing is fetched, so the count stays at
        // the 1 from the stale fetch.
        setOnline(false);
        assertEquals(range("C", 1, 5), names(first(cached, 7).appList));
        assertEquals(1, server.requests.get());
    }

    @Test
    public void emptyCachedCatalogIsFetchedAgain() throws Exception {
        // A fresh but empty data array is treated like no cache, and the screen fetches the S
        // catalog.
        FirstActivity first = first("{\"data\":[]}", 0);
        waitForList(first.appList);
        assertEquals(range("S", 1, 5), names(first.appList));
        // The exit screen follows the same rule for exit_json, and the fetched exit catalog ends
        // in a sixth group holding only E21.
        cache("exit_json", "{\"data\":[]}", 0);
        BackActivity back = Robolectric.buildActivity(BackActivity.class).setup().get();
        waitForList(back.sixthRecycler);
        assertEquals(Collections.singletonList("E21"), names(back.sixthRecycler));
    }

    @Test
    public void catalogShorterThanAScreenNeedsShowsWhatItHas() {
        assertEquals(range("C", 1, 3), names(first(catalog("C", 3), 0).appList));
        // MoreActivity lays out rows of five, so 12 apps fill rows one and two with C1..C10, put
        // C11 and C12 in row three and leave row four empty.
        cache("splash1_json", catalog("C", 12), 0);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals(range("C", 11, 12), names(more.recyclerView3));
        assertEquals(Collections.emptyList(), names(more.recyclerView4));
        // BackActivity uses groups of four, so 10 apps leave C9 and C10 in the third group and the
        // fourth group empty.
        cache("exit_json", catalog("C", 10), 0);
        BackActivity back = Robolectric.buildActivity(BackActivity.class).setup().get();
        assertEquals(range("C", 9, 10), names(back.thirdRecycler));
        assertEquals(Collections.emptyList(), names(back.fourthRecycler));
        assertEquals(0, server.requests.get());
    }

    @Test
    public void menuAboutAndMoreAppsOnlyToastOffline() {
        // Offline, About and More apps each only show the no-connection toast and start no
        // activity.
        setOnline(false);
        FirstActivity first = first(catalog("C", 5), 0);
        clickMenu(first, R.id.nav_item_about_app);
        clickMenu(first, R.id.nav_item_more_apps);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void launchTaskRunsOnTheFirstOnlineLaunchOnly() {
        setOnline(false);
        FirstActivity first = first(catalog("C", 5), 0);
        // Offline, the first screen shows its no-network layout, hides the ad and leaves gm at
        // "0".
        assertEquals(View.VISIBLE, first.noNetworkLayout.getVisibility());
        assertEquals(View.GONE, first.adLayout.getVisibility());
        assertEquals("0", first.prefs.getString("gm", ""));
        setOnline(true);
        // The first online launch sets gm to "1". The launch after it sees "1", so only one launch
        // task is ever queued across the three launches.
        assertEquals("1", first(catalog("C", 5), 0).prefs.getString("gm", ""));
        first(catalog("C", 5), 0);
        assertEquals(1, asyncTasks.size());
        assertEquals(0, server.requests.get());
    }
}
