/*
 * Covers the screens reached from FirstActivity: MoreActivity through the right button,
 * BackActivity through back, and WebActivity through the More apps item, all fed by the local
 * catalog server. The main catalog is expected to hold 26 apps, which MoreActivity lays out as
 * five rows of five plus a grid of the rest. The exit catalog holds 21 apps, which BackActivity
 * lays out as five groups of four plus the rest. openBack is the shared path into the exit screen.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.BackActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.MoreActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.WebActivity;

/** Jobs 6-9: the more-apps, exit and web screens. */
public class MoreBackWebTest extends CatalogTestBase {

    @Test
    public void rightButtonOpensFiveRowsOfFiveAndAGridOfTheRest() throws Exception {
        FirstActivity first = startApp();
        waitForList(first.appList);
        first.rightButton.performClick();
        // The button's work is delayed, so MoreActivity has been started only after a second of
        // idling.
        idleFor(1000);
        MoreActivity more = open(MoreActivity.class);
        assertEquals(range("S", 1, 5), names(more.recyclerView1));
        assertEquals(range("S", 6, 10), names(more.recyclerView2));
        assertEquals(range("S", 11, 15), names(more.recyclerView3));
        assertEquals(range("S", 16, 20), names(more.recyclerView4));
        assertEquals(range("S", 21, 25), names(more.recyclerView5));
        assertEquals(Collections.singletonList("S26"), names(more.recyclerView6));
        // The grid gets its child view only after layout runs during this idle.
        idleFor(100);
        assertEquals(1, more.recyclerView6.getChildCount()); // the grid shows, below the rows
    }

    BackActivity openBack() throws Exception {
        FirstActivity first = startApp();
        waitForList(first.appList);
        // Back on the first screen finishes it and starts the exit screen instead of leaving the
        // app.
        first.onBackPressed();
        assertTrue(first.isFinishing());
        BackActivity back = open(BackActivity.class);
        // The exit catalog loads in the background, and the set sixth adapter is taken as the sign
        // that it is shown.
        waitForList(back.sixthRecycler);
        return back;
    }

    @Test
    public void backFromFirstOpensTheExitCatalogInSixGroups() throws Exception {
        BackActivity back = openBack();
        // Groups of four: 21 apps give E1..E20 in five groups and E21 alone in the sixth.
        assertEquals(range("E", 1, 4), names(back.firstRecycler));
        assertEquals(range("E", 5, 8), names(back.secondRecycler));
        assertEquals(range("E", 9, 12), names(back.thirdRecycler));
        assertEquals(range("E", 13, 16), names(back.fourthRecycler));
        assertEquals(range("E", 17, 20), names(back.fifthRecycler));
        assertEquals(Collections.singletonList("E21"), names(back.sixthRecycler));
    }

    @Test
    public void backInTheExitScreenAsksWithTheAdThenReturnsOrCloses() throws Exception {
        BackActivity back = openBack();
        // Back here shows a dialog with an app-install ad instead of leaving at once.
        back.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        FrameLayout adHolder = dialog.findViewById(R.id.fl_adplaceholder);
        assertTrue(adHolder.getChildAt(0) instanceof NativeAppInstallAdView);
        // The dialog's back button dismisses it and starts FirstActivity, while the exit screen
        // stays alive.
        dialog.findViewById(R.id.exit_back_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(FirstActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(back.isFinishing());
        back.onBackPressed();
        // The close button of a fresh dialog finishes the exit screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_close_button).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void webShowsThePrivacyLinkAndPassesOtherSchemesOn() throws Exception {
        FirstActivity first = startApp();
        waitForList(first.appList);
        clickMenu(first, R.id.nav_item_more_apps);
        WebActivity web = open(WebActivity.class);
        assertEquals("https://apps.example/policy", shadowOf(web.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // http(s) links stay in the WebView (false), while other schemes are handed to an
        // ACTION_VIEW intent (true).
        assertFalse(client.shouldOverrideUrlLoading(web.webView, "https://apps.example/x"));
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "mailto:me@apps.example"));
        assertEquals("mailto:me@apps.example", next().getDataString());
        // A scheme that no app handles leaves the page as it is.
        shadowOf(app).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web.webView, "nothing:here"));
        // A load error shows its description as a toast.
        client.onReceivedError(web.webView, -2, "Page not found", "https://apps.example/x");
        assertEquals("Page not found", ShadowToast.getTextOfLatestToast());
    }
}
