/*
 * Handles the first screen's popup menu: the about and more-apps entries open only when a network
 * is available and otherwise show a toast, rate-us opens the market page, and share-text goes
 * through a permission check on newer platforms.
 */
package app.peltania.listeners;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.Toast;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.WebActivity;

public class FirstMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final FirstActivity activity;

    public FirstMenuItemListener(FirstActivity activity) {
        this.activity = activity;
    }

    public boolean onMenuItemClick(MenuItem menuItem) {
        // Every case, including unknown ids, returns false after its action has run, so the click
        // is never reported as consumed.
        switch (menuItem.getItemId()) {
            case R.id.nav_item_about_app:
                if (this.activity.isNetworkAvailable()) {
                    this.activity.openAppLink();
                } else {
                    Toast.makeText(this.activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                return false;
            case R.id.nav_item_more_apps:
                if (this.activity.isNetworkAvailable()) {
                    // WebActivity is started with the application context; the other entries act
                    // through the activity itself.
                    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), WebActivity.class));
                } else {
                    Toast.makeText(this.activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
                return false;
            case R.id.nav_item_rate_us:
                this.activity.openMarketPage();
                return false;
            case R.id.nav_item_share_text:
                // From API 23 sharing waits on checkPermissions with tag "3"; older versions grant
                // permissions at install, so sharing starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.activity.checkPermissions("3");
                } else {
                    this.activity.shareApp();
                }
                return false;
            default:
                return false;
        }
    }
}
