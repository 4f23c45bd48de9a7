/*
 * Full-screen list screen that reads the same cached JSON key name as FirstActivity and spreads
 * its "data" entries across six RecyclerViews. The first five are single-row sideways lists of up
 * to five apps each, and the last is a two-column vertical grid holding every entry after the
 * 25th. onCreate clears the shown and extra lists and sets up the layout managers. It then calls
 * checkSplashTime, which either renders the cache through loadSplashJson or starts
 * MoreSplashLoader on a new thread by way of startSplashFetch. All list data sits in static,
 * index-aligned triples of icon URL, name and link, one triple per RecyclerView.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity;

import app.peltania.adapters.AppListAdapter;
import app.peltania.api.ApiConfig;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.peltania.listeners.MoreRecyclerBinder1;
import app.peltania.listeners.MoreRecyclerBinder2;
import app.peltania.listeners.MoreRecyclerBinder3;
import app.peltania.listeners.MoreRecyclerBinder4;
import app.peltania.listeners.MoreRecyclerBinder5;
import app.peltania.listeners.MoreSplashLoader;
import app.peltania.listeners.MoreStripBinder;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppConfig;
import utils.PrefStore;

public class MoreActivity extends AppCompatActivity implements View.OnClickListener {

    public RecyclerView recyclerView1,recyclerView2,recyclerView3,recyclerView4,recyclerView5,recyclerView6;

    /**
     * Static lists that onCreate clears; this class never fills them.
     */
    public static ArrayList<String> shownIcons = new ArrayList<String>();
    public static ArrayList<String> shownNames = new ArrayList<String>();
    public static ArrayList<String> shownLinks = new ArrayList<String>();
    public static ArrayList<String> extraIcons = new ArrayList<String>();
    public static ArrayList<String> extraNames = new ArrayList<String>();
    public static ArrayList<String> extraLinks = new ArrayList<String>();
    public PrefStore prefStore;

    /**
     * For each n, iconUrlsn, appNamesn and appLinksn hold the same app at the same index. For n
     * from 1 to 5, group n takes data indices 5(n-1) to 5n-1, so group 3 covers 10 to 14; group 6
     * takes index 25 onward.
     */
    public static ArrayList<String> iconUrls1 = new ArrayList<String>();
    public static ArrayList<String> appNames1 = new ArrayList<String>();
    public static ArrayList<String> appLinks1 = new ArrayList<String>();
    public static ArrayList<String> iconUrls2 = new ArrayList<String>();
    public static ArrayList<String> appNames2 = new ArrayList<String>();
    public static ArrayList<String> appLinks2 = new ArrayList<String>();
    public static ArrayList<String> iconUrls3 = new ArrayList<String>();
    public static ArrayList<String> appNames3 = new ArrayList<String>();
    public static ArrayList<String> appLinks3 = new ArrayList<String>();
    public static ArrayList<String> iconUrls4 = new ArrayList<String>();
    public static ArrayList<String> appNames4 = new ArrayList<String>();
    public static ArrayList<String> appLinks4 = new ArrayList<String>();
    public static ArrayList<String> iconUrls5 = new ArrayList<String>();
    public static ArrayList<String> appNames5 = new ArrayList<String>();
    public static ArrayList<String> appLinks5 = new ArrayList<String>();
    public static ArrayList<String> iconUrls6 = new ArrayList<String>();
    public static ArrayList<String> appNames6 = new ArrayList<String>();
    public static ArrayList<String> appLinks6 = new ArrayList<String>();
    /**
     * Whole hours since the stored fetch time, set by checkSplashTime; it falls back to 0 when the
     * time cannot be parsed.
     */
    public int hoursElapsed;
    public long timeDiff = 0;
    /**
     * Checked by loadSplashJson before fetching again for an empty "data" array; this class only
     * initializes it to false.
     */
    public boolean isConnected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Cleared on every creation because they are static and would otherwise keep values from
        // an earlier instance.
        shownIcons.clear();
        shownNames.clear();
        shownLinks.clear();

        extraIcons.clear();
        extraNames.clear();
        extraLinks.clear();

        prefStore = PrefStore.getInstance(this);

        recyclerView1 = (RecyclerView) findViewById(R.id.more_list_A);
        recyclerView2 = (RecyclerView) findViewById(R.id.more_list_G);
        recyclerView3 = (RecyclerView) findViewById(R.id.more_list_H);
        recyclerView4 = (RecyclerView) findViewById(R.id.more_list_I);
        recyclerView5 = (RecyclerView) findViewById(R.id.more_list_J);
        recyclerView6 = (RecyclerView) findViewById(R.id.apps_strip);

        // Each list gets its own layout manager, because a manager serves only one RecyclerView;
        // the first five lists scroll sideways in a single row.
        GridLayoutManager manager1 = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        recyclerView1.setLayoutManager(manager1);
        GridLayoutManager manager2 = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        recyclerView2.setLayoutManager(manager2);
        GridLayoutManager manager3 = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        recyclerView3.setLayoutManager(manager3);
        GridLayoutManager manager4 = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        recyclerView4.setLayoutManager(manager4);
        GridLayoutManager manager5 = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        recyclerView5.setLayoutManager(manager5);
        // A vertical grid with two apps per row. For example, 3 strip entries fill one row and
        // half of a second.
        GridLayoutManager manager6 = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView6.setLayoutManager(manager6);

        // Runs after prefStore is assigned, because checkSplashTime reads the stored time through
        // it.
        checkSplashTime();

    }

    @Override
    public void onClick(View view) {

    }

    // more apps thru json conencting to web server
    public final void startSplashFetch() {
        // MoreSplashLoader receives this activity and runs on a new plain thread, off the main
        // thread.
        MoreSplashLoader task = new MoreSplashLoader(this);
        new Thread(task).start();

    }

    public boolean isNetworkAvailable() {
        // A network that is still connecting counts as available.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isGPRSon = false;

        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // connected to the internet
            isGPRSon = true;

        }
        return isGPRSon;
    }

    public final void checkSplashTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String startTime = formatter.format(calendar.getTime());

        // Same key name as in FirstActivity. An empty or unparsable value makes parse throw, and
        // hoursElapsed falls back to 0.
        String endTime = prefStore.getValue("time_of_get_app_splash");

        Date date1;
        Date date2;

        try {
            date1 = formatter.parse(startTime);
            date2 = formatter.parse(endTime);
            timeDiff = date1.getTime() - date2.getTime();
            // Truncated to whole hours. For example, 5 h 59 min gives 5 and keeps the cache, while
            // 6 h 1 min gives 6 and fetches when online.
            hoursElapsed = (int) (timeDiff / (1000 * 60 * 60));

        } catch (Exception e) {
            e.printStackTrace();
            hoursElapsed = 0;
        }
        // 0 to 5 hours uses the cache. 6 or more, or a negative value from a stored time an hour
        // or more ahead, fetches when online and falls back to the cache when offline.
        if (hoursElapsed >= 0 && hoursElapsed < 6) {
            loadSplashJson();

        } else if (isNetworkAvailable()) {
            startSplashFetch();
        } else {
            loadSplashJson();
        }

    }

    public void saveSplashTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedDate = formatter.format(calendar.getTime());

        // Same key and pattern that checkSplashTime parses, so storing the current time restarts
        // the 6-hour window.
        prefStore.setValue("time_of_get_app_splash", formattedDate);

    }

    public final void loadSplashJson() {

        // parsing JSON
        JSONArray arraySplash;
        // An empty or missing cache skips parsing and starts a fetch.
        String jsonSplash1 = prefStore.getValue("splash1_json");

        if (!TextUtils.isEmpty(jsonSplash1)) {

            try {

                JSONObject jsonObjectSplash1 = new JSONObject(jsonSplash1);

                // Only non-empty values replace the shared AppConfig links, because optString
                // yields an empty string for a missing key. The privacy link is handled the same
                // way.
                if ((jsonObjectSplash1.optString("ac_link") != null)
                        && (!TextUtils.isEmpty(jsonObjectSplash1.optString("ac_link")))) {
                    AppConfig.acLink = jsonObjectSplash1
                            .optString("ac_link");
                }
                if ((jsonObjectSplash1.optString("privacy_link") != null)
                        && (!TextUtils.isEmpty(jsonObjectSplash1.optString("privacy_link")))) {
                    AppConfig.privacyLink = jsonObjectSplash1.optString("privacy_link");
                }

                // A missing or non-array "data" throws into the catch, which prints the trace and
                // binds nothing.
                arraySplash = jsonObjectSplash1.getJSONArray("data");// array
                // retreived
                // from
                // splash
                // screen
                // json
                // pref
                Log.e("---array", "" + arraySplash.toString());
                if (arraySplash.length() == 0) {
                    if (isConnected == false) {
                        startSplashFetch();
                    }

                } else {

                    // All eighteen lists are cleared before refilling, so each parse replaces
                    // their contents rather than adding to them.
                    iconUrls1.clear();
                    appNames1.clear();
                    appLinks1.clear();
                    iconUrls2.clear();
                    appNames2.clear();
                    appLinks2.clear();
                    iconUrls3.clear();
                    appNames3.clear();
                    appLinks3.clear();
                    iconUrls4.clear();
                    appNames4.clear();
                    appLinks4.clear();
                    iconUrls5.clear();
                    appNames5.clear();
                    appLinks5.clear();
                    iconUrls6.clear();
                    appNames6.clear();
                    appLinks6.clear();
                    // The five fixed groups take up to 25 entries of "data"; with fewer, the last
                    // groups are short or empty.
                    for (int i = 0; i < Math.min(5, arraySplash.length()); i++) {
                        JSONObject c = arraySplash.getJSONObject(i);
                        // Storing each json item in variable
                        String name = c.getString("application_name");
                        String link = c.getString("application_link");
                        String icons = c.getString("icon");

                        iconUrls1.add(ApiConfig.imageUrl
                                + icons);
                        appNames1.add(name);
                        appLinks1.add(link);
                    }

                    AppListAdapter mAdapter = new AppListAdapter(MoreActivity.this, appLinks1, iconUrls1, appNames1);
                    // Each group is posted to the main thread right after its own loop. If a later
                    // entry lacks a key and getString throws, the earlier groups are still bound,
                    // while the later ones are not and keep the lists cleared above.
                    runOnUiThread(new MoreRecyclerBinder1(this, mAdapter));


                    // A loop whose start is past the array length does nothing. For example, with
                    // 7 entries, indices 5 and 6 land here, groups 3 to 5 and the strip stay
                    // empty, and their empty adapters are still bound.
                    for (int i = 5; i < Math.min(10, arraySplash.length()); i++) {
                        JSONObject c = arraySplash.getJSONObject(i);
                        // Storing each json item in variable
                        String name = c.getString("application_name");
                        String link = c.getString("application_link");
                        String icons = c.getString("icon");

                        iconUrls2.add(ApiConfig.imageUrl
                                + icons);
                        appNames2.add(name);
                        appLinks2.add(link);
                    }

                    AppListAdapter mAdapter2 = new AppListAdapter(MoreActivity.this, appLinks2, iconUrls2, appNames2);
                    runOnUiThread(new MoreRecyclerBinder2(this, mAdapter2));


                    for (int i = 10; i < Math.min(15, arraySplash.length()); i++) {
                        JSONObject c = arraySplash.getJSONObject(i);
                        // Storing each json item in variable
                        String name = c.getString("application_name");
                        String link = c.getString("application_link");
                        String icons = c.getString("icon");

                        iconUrls3.add(ApiConfig.imageUrl
                                + icons);
                        appNames3.add(name);
                        appLinks3.add(link);
                    }

                    AppListAdapter mAdapter3 = new AppListAdapter(MoreActivity.this, appLinks3, iconUrls3, appNames3);
                    runOnUiThread(new MoreRecyclerBinder3(this, mAdapter3));

                    for (int i = 15; i < Math.min(20, arraySplash.length()); i++) {
                        JSONObject c = arraySplash.getJSONObject(i);
                        // Storing each json item in variable
                        String name = c.getString("application_name");
                        String link = c.getString("application_link");
                        String icons = c.getString("icon");

                        iconUrls4.add(ApiConfig.imageUrl
                                + icons);
                        appNames4.add(name);
                        appLinks4.add(link);
                    }

                    AppListAdapter mAdapter4 = new AppListAdapter(MoreActivity.this, appLinks4, iconUrls4, appNames4);
                    runOnUiThread(new MoreRecyclerBinder4(this, mAdapter4));

                    for (int i = 20; i < Math.min(25, arraySplash.length()); i++) {
                        JSONObject c = arraySplash.getJSONObject(i);
                        // Storing each json item in variable
                        String name = c.getString("application_name");
                        String link = c.getString("application_link");
                        String icons = c.getString("icon");

                        iconUrls5.add(ApiConfig.imageUrl
                                + icons);
                        appNames5.add(name);
                        appLinks5.add(link);
                    }

                    AppListAdapter mAdapter5 = new AppListAdapter(MoreActivity.this, appLinks5, iconUrls5, appNames5);
                    runOnUiThread(new MoreRecyclerBinder5(this, mAdapter5));

                    // This loop has no upper bound, so every entry from index 25 on goes to the
                    // strip; 28 entries, for example, give it 3.
                    for (int i = 25; i < arraySplash.length(); i++) {
                        JSONObject c = arraySplash.getJSONObject(i);
                        // Storing each json item in variable
                        String name = c.getString("application_name");
                        String link = c.getString("application_link");
                        String icons = c.getString("icon");

                        // Only the icon file name comes from the JSON; the prefix is the setting ApiConfig.imageUrl.
                        iconUrls6.add(ApiConfig.imageUrl
                                + icons);
                        appNames6.add(name);
                        appLinks6.add(link);
                    }

                    AppListAdapter stripAdapter = new AppListAdapter(MoreActivity.this, appLinks6, iconUrls6, appNames6);
                    // The strip adapter is posted last, after all five numbered groups have been
                    // queued.
                    runOnUiThread(new MoreStripBinder(this, stripAdapter));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            startSplashFetch();
        }
    }

}
