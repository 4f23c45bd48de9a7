/*
 * Acts as the ContactsContract provider for the contact tests and holds the helpers they share.
 * serve stores flat name-number pairs and registers the provider under the contacts authority.
 * query turns the pairs into one cursor row each, whatever URI or selection is asked. grant sets
 * permissions directly, and deny answers the request made through Dexter's activity. await and
 * nextStarted cover asynchronous loading and started intents.
 */
package app.contacts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract;

import com.karumi.dexter.DexterActivity;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The contacts provider of the contact tests (name, number pairs) and their waits and answers. */
public class TestContacts extends ContentProvider {
    /** Null makes the provider answer with no cursor. */
    public static String[] rows = {};

    public static void serve(String... nameNumberPairs) {
        rows = nameNumberPairs;
        // Registered under the contacts authority, so contact queries from the code under test
        // land in query below.
        Robolectric.setupContentProvider(TestContacts.class, ContactsContract.AUTHORITY);
    }

    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Idles the main looper until done holds, as AsyncTasks and filters work on other threads. */
    public static void await(BooleanSupplier done) {
        // At most 300 rounds with 10 ms pauses, about three seconds of real time, giving
        // background threads time to finish between idles.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
        // Fails the test if the condition never held within the budget.
        assertTrue(done.getAsBoolean());
    }

    /** Denies what the permission screen Dexter opened asks for. */
    public static void deny() {
        // Built from the intent the code under test started, so the screen sees that request's
        // extras.
        DexterActivity screen = Robolectric.buildActivity(DexterActivity.class, nextStarted()).setup().get();
        // The request code and permission names the screen asked for, echoed back in the answer.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        nextStarted(); // the system's permission dialog
        // A single DENIED result is passed, which fits a request for one permission.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Idling lets the work posted in answer to the denial run before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        if (rows == null) return null;
        // The cursor takes the caller's projection; only the name and number columns get values,
        // and other columns stay null.
        MatrixCursor cursor = new MatrixCursor(projection);
        // Pairs are read two at a time, so rows needs an even length: {"Ann Lee", "555 0101", "Bob
        // Ray", "555 0202"} gives two rows.
        for (int i = 0; i < rows.length; i += 2)
            cursor.newRow().add(Phone.DISPLAY_NAME, rows[i]).add(Phone.NUMBER, rows[i + 1]);
        return cursor;
    }

    /**
     * Only reads are served; getType and every write return null or 0.
     */
    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
