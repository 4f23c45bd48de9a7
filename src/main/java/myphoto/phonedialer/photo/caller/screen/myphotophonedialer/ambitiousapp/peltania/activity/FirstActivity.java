/*
 * Full-screen start screen that shows a native content ad when a network is up, plus a sideways
 * row of up to five promoted apps read from cached JSON. onCreate wires the views, requests the ad
 * and runs a one-time launch task guarded by the "gm" preference. It ends with checkSplashTime,
 * which uses the stored fetch time to choose between rendering the cache through loadSplashJson
 * and starting a background fetch through startSplashFetch. The app data lives in static,
 * index-aligned lists. The listener and loader objects built here receive this activity and can
 * call back into its public methods.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeContentAd;

import common.Logger;

import app.peltania.adapters.AppListAdapter;
import app.peltania.api.ApiConfig;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.karumi.dexter.Dexter;

import adinternal.AdConfig;
import adinternal.AdListenerWrapper;
import adinternal.AdLoaderBuilder;
import adinternal.ContentAdListener;
import adinternal.ImageHolder;
import adinternal.MobileAds;
import adinternal.NativeAdOptionsRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.peltania.listeners.FirstFadeToMoreListener;
import app.peltania.listeners.FirstFadeToPermissionListener;
import app.peltania.listeners.FirstNativeAdListener;
import app.peltania.listeners.FirstMenuItemListener;
import app.peltania.listeners.FirstNativeAdBinder;
import app.peltania.listeners.FirstPermissionListener;
import app.peltania.listeners.FirstRecyclerBinder;
import app.peltania.listeners.FirstSplashLoader;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.HomeActivity;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.appdata.activity.SettingActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.AppPreferences;

import utils.AppConfig;
import utils.AppLaunchTask;
import utils.PrefStore;

public class FirstActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView menuButton, rightButton, leftButton;

    public RecyclerView appList;

    /**
     * Cleared in onCreate on every creation; because it is static, its contents outlive any one
     * instance of the activity.
     */
    public static ArrayList<String> pendingIcons = new ArrayList<String>();
    public PrefStore prefStore;
    public LinearLayout noNetworkLayout, adLayout;
    public Animation fadeAnimation;
    public AppPreferences settingsHelper;
    public SharedPreferences prefs;
    public String launchFlag;
    /**
     * Starts at 0 and is never changed in this class, so the check in onCreate depends only on
     * whether "gm" is stored.
     */
    public int launchCount = 0;
    /**
     * Parallel lists filled by loadSplashJson: index i of iconUrls, appNames and appLinks
     * describes the same app. They are static, and each successful parse replaces their contents
     * rather than adding to them.
     */
    public static ArrayList<String> iconUrls = new ArrayList<String>();
    public static ArrayList<String> appNames = new ArrayList<String>();
    public static ArrayList<String> appLinks = new ArrayList<String>();
    /**
     * Milliseconds from the stored fetch time to now, set by checkSplashTime; hoursElapsed is this
     * value divided by 3,600,000 and truncated toward zero.
     */
    public long timeDiff = 0;
    /**
     * Read by loadSplashJson to decide whether an empty "data" array starts another fetch; this
     * class only initializes it to false.
     */
    public boolean isConnected = false;
    public int hoursElapsed = 0;
    public static SharedPreferences.Editor prefEditor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first);

        // Shown in place of the ad layout when isNetworkAvailable reports no active network.
        noNetworkLayout = (LinearLayout) findViewById(R.id.layout_no_internet);// no
        // network
        // layout

        adLayout = (LinearLayout) findViewById(R.id.c_ad_layout);// ads layout

        // checking for network connection
        if (isNetworkAvailable()) {

            noNetworkLayout.setVisibility(View.INVISIBLE);
            adLayout.setVisibility(View.VISIBLE);

            String adMobAppId = getString(R.string.admob_app_id);

            Logger.checkNotNull(this, "context cannot be null");
            // The builder is created with the string resource admob_app_id and a new AdConfig.
            // Each setup call below is wrapped on its own, so a RemoteException in one only logs a
            // warning and the rest still run.
            AdLoaderBuilder builder = MobileAds.instance.clientFactory.createAdLoaderBuilder(this, adMobAppId, new AdConfig());

            try {
                // Loaded content ads are handed to FirstNativeAdBinder, which receives this
                // activity.
                builder.setContentAdListener(new ContentAdListener(new FirstNativeAdBinder(this)));
            } catch (RemoteException e) {
                Logger.logWarning("Failed to add content ad listener", e);
            }
            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            // The video options come from an untouched builder, so they carry that builder's
            // defaults; they are then attached to the native ad options.
            VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);
            NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
            nativeAdOptionsBuilder.videoOptions = videoOptions;
            NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
            try {
                builder.setNativeAdOptions(new NativeAdOptionsRequest(nativeAdOptions));
            } catch (RemoteException e) {
                Logger.logWarning("Failed to specify native ad options", e);
            }

            // Creates AdListener.
            try {
                builder.setAdListener(new AdListenerWrapper(new FirstNativeAdListener(this)));
            } catch (RemoteException e) {
                Logger.logWarning("Failed to set AdListener.", e);
            }
            AdLoader adLoader;
            try {
                // If building fails, adLoader is null and no ad is requested this time, though the
                // ad layout stays visible.
                adLoader = new AdLoader(this, builder.buildAdLoader());
            } catch (RemoteException e) {
                Logger.logError("Failed to build AdLoader.", e);
                adLoader = null;
            }

            // Loads new ad.
            if (adLoader != null) adLoader.loadAd(new AdRequest.Builder().build());

        } else {
            // Offline, the ad layout is GONE so it takes no space, and the no-network layout is
            // shown instead.
            noNetworkLayout.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.GONE);
        }


        // A single animation instance is shared by the left and right buttons; onClick decides
        // which listener it reports to.
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_zoom);
        settingsHelper = AppPreferences.getInstance(this);

        pendingIcons.clear();
        prefStore = PrefStore.getInstance(this);
        String launch_url = this.getResources().getString(R.string.launch_url);
        prefs = getSharedPreferences(
                getPackageName(), Context.MODE_PRIVATE);
        // One-shot flag. A missing value is seeded to "0" below, "0" means the launch task has not
        // been started yet, and "1" means it has.
        launchFlag = prefs.getString("gm", "");
        if (launchCount == 0 && launchFlag.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            editor.commit();
            launchFlag = prefs.getString("gm", "");
        }
        // The launch task runs only while online and while the flag is still "0"; the flag is then
        // committed as "1" so later launches skip it. If execute throws, the write is skipped and
        // the flag stays "0", so the next online launch tries again.
        if (isNetworkAvailable() == true) {
            try {
                if (launchFlag.equals("0") == true) {
                    new AppLaunchTask(FirstActivity.this.getApplicationContext()).execute(launch_url);
                    prefEditor = prefs.edit();
                    prefEditor.putString("gm", "1");
                    prefEditor.commit();
                }
            } catch (Exception e) {
            }
        }
        // AppConfig.launchState is set to -1 here and to 1 in onBackPressed.
        AppConfig.launchState = -1;

        leftButton = (ImageView) findViewById(R.id.left_button);
        leftButton.setOnClickListener(this);

        appList = (RecyclerView) findViewById(R.id.cc_card_list);
        // One row laid out horizontally, so the app icons scroll sideways.
        GridLayoutManager manager1 = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        appList.setLayoutManager(manager1);
        rightButton = (ImageView) findViewById(R.id.right_button);
        rightButton.setOnClickListener(this);
        menuButton = (ImageView) findViewById(R.id.menu_button);
        menuButton.setOnClickListener(this);

        // Called last because checkSplashTime reads through prefStore, which is assigned earlier
        // in this method.
        checkSplashTime();

    }

    // check for permissions
    public void checkPermissions(final String permissionFlag) {
        // Storage read and write and contacts read are requested together through Dexter. The
        // outcome, together with permissionFlag, goes to FirstPermissionListener.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_CONTACTS)
                .withListener(new FirstPermissionListener(this, permissionFlag)).check();


    }

    // navigate to next screen
    public void openNextScreen() {
        // firstTimeKey defaults to true when unset. The first call therefore opens SettingActivity
        // and writes false, and every later call opens HomeActivity. In both branches the
        // interstitial in SplashActivity's static field is shown only if it has finished loading.
        if (!settingsHelper.preferences.getBoolean(settingsHelper.firstTimeKey, true)) {
            startActivity(new Intent(this, HomeActivity.class));
            if (SplashActivity.interstitialAd.isLoaded()) {

                SplashActivity.interstitialAd.show();
            }
        } else {
            Intent setting = new Intent(this, SettingActivity.class);
            startActivity(setting);
            // Written with commit, so the flag is stored synchronously before this method returns.
            settingsHelper.preferences.edit().putBoolean(settingsHelper.firstTimeKey, false).commit();

            if (SplashActivity.interstitialAd.isLoaded()) {

                SplashActivity.interstitialAd.show();
            }
        }

    }

    @Override
    public void onClick(View view) {
        MenuInflater inflaterHelper;
        PopupMenu popupHelper;
        // Dispatches on the tapped view's id; onCreate registers this activity as the click
        // listener for all three buttons.
        switch (view.getId()) {
            case R.id.menu_button:
                popupHelper = new PopupMenu(this, view);
                // The popup is rebuilt from R.menu.more on every tap, and its item clicks go to
                // FirstMenuItemListener.
                popupHelper.setOnMenuItemClickListener(new FirstMenuItemListener(this));
                inflaterHelper = popupHelper.getMenuInflater();
                inflaterHelper.inflate(R.menu.more, popupHelper.getMenu());
                popupHelper.show();

                break;
            case R.id.left_button:
                // Both buttons share fadeAnimation, so setting a listener replaces whichever one
                // was set before, and the most recent tap decides which listener is notified.
                leftButton.startAnimation(fadeAnimation);
                fadeAnimation.setAnimationListener(new FirstFadeToPermissionListener(this));

                break;
            case R.id.right_button:
                rightButton.startAnimation(fadeAnimation);
                fadeAnimation.setAnimationListener(new FirstFadeToMoreListener(this));

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    // CUSTOM ADS

    public final void openAppLink() {
        // AppConfig.acLink is overwritten by loadSplashJson whenever the cached JSON holds a
        // non-empty "ac_link".
        Uri uri = Uri.parse(AppConfig.acLink);
        Intent goToPlay = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // If no installed app can handle the view intent, a toast is shown instead.
            startActivity(goToPlay);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
    }

    // rate on google playstore

    public void openMarketPage() {

        // Points at this app's own package name, so the store page opened is for this app.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // NEW_TASK combined with CLEAR_TASK makes the store page the root of a fresh task.
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        try {

            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }

    }

    public void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT,AppConfig.shareMessage + "\n" + "Created By : "
                + AppConfig.creatorName);


        // The bundled drawable is decoded and inserted into the MediaStore. The returned content
        // URI string is attached as EXTRA_STREAM, so the chooser shares the image together with
        // the text above.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.intro_pic1);


        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(
                getContentResolver(),
                bm,
                null,
                null
        )));
        startActivity(Intent.createChooser(share, "Share App using"));

    }


    // more apps thru json conencting to web server
    public final void startSplashFetch() {
        // The loader receives this activity and runs on a new plain thread, off the main thread.
        FirstSplashLoader task = new FirstSplashLoader(this);
        new Thread(task).start();

    }

    public boolean isNetworkAvailable() {
        // A network that is still connecting counts as available, so this can return true before
        // any request could succeed.
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isGPRSon = false;

        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // connected to the internet
            isGPRSon = true;

        }
        return isGPRSon;
    }

    // LOAD APP LIST INFORMATION FROM JSON--------------------------------------

    public final void checkSplashTime() {
        // Both times go through the same pattern, so now is cut to whole seconds before the
        // difference is taken.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String startTime = formatter.format(calendar.getTime());

        // Last fetch time as stored by saveSplashTime. An empty or unparsable value makes parse
        // throw, which lands in the catch and leaves hoursElapsed at 0.
        String endTime = prefStore.getValue("time_of_get_app_splash");

        Date date1;
        Date date2;

        try {
            date1 = formatter.parse(startTime);
            date2 = formatter.parse(endTime);
            timeDiff = date1.getTime() - date2.getTime();
            // Whole hours, truncated toward zero. For example, a stored 10:00:00 and a current
            // 17:30:00 give 27,000,000 ms, which is 7 hours. A stored time less than an hour in
            // the future also gives 0.
            hoursElapsed = (int) (timeDiff / (1000 * 60 * 60));

        } catch (Exception e) {
            e.printStackTrace();
            hoursElapsed = 0;
        }
        // 0 to 5 hours uses the cache. Anything else, including a negative value from a stored
        // time an hour or more ahead, starts a fetch when online and uses the cache when offline;
        // with 7 hours and a network, startSplashFetch runs. A missing time still reaches
        // loadSplashJson, which starts a fetch when there is no cached JSON.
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
        // Writes the same key in the same pattern that checkSplashTime parses, so calling this
        // restarts the 6-hour window.
        prefStore.setValue("time_of_get_app_splash", formattedDate);

    }

    /**
     * With no cache, a fetch starts. An empty "data" array starts one only while isConnected is
     * false, and isConnected is set once a fetch succeeds.
     */
    public final void loadSplashJson() {

        // parsing JSON
        JSONArray arraySplash;
        // Cached JSON under the key splash1_json; an empty or missing value skips parsing and
        // starts a fetch.
        String jsonSplash1 = prefStore.getValue("splash1_json");
        if (!TextUtils.isEmpty(jsonSplash1)) {

            try {

                JSONObject jsonObjectSplash1 = new JSONObject(jsonSplash1);

                // optString returns an empty string for a missing key, so only a non-empty value
                // replaces AppConfig.acLink and otherwise the earlier value is kept. The privacy
                // link follows the same rule.
                if ((jsonObjectSplash1.optString("ac_link") != null)
                        && (!TextUtils.isEmpty(jsonObjectSplash1.optString("ac_link")))) {
                    AppConfig.acLink = jsonObjectSplash1
                            .optString("ac_link");
                }
                if ((jsonObjectSplash1.optString("privacy_link") != null)
                        && (!TextUtils.isEmpty(jsonObjectSplash1.optString("privacy_link")))) {
                    AppConfig.privacyLink = jsonObjectSplash1.optString("privacy_link");
                }

                // getJSONArray throws when "data" is missing or is not an array. The catch below
                // only prints the trace, so nothing is shown and no fetch starts.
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

                    // Cleared before refilling so that a second parse replaces the previous apps
                    // instead of adding to them.
                    iconUrls.clear();
                    appNames.clear();
                    appLinks.clear();

                    // Takes the first five entries, or all of them when "data" holds fewer.
                    for (int i = 0; i < Math.min(5, arraySplash.length()); i++) {
                        // getString throws if an entry lacks application_name, application_link or
                        // icon. The loop then stops, the lists keep only the entries before that
                        // one, and no adapter is bound. For example, with 3 entries, indices 0 to
                        // 2 are read.
                        JSONObject c = arraySplash.getJSONObject(i);
                        // Storing each json item in variable
                        String name = c.getString("application_name");
                        String link = c.getString("application_link");
                        String icons = c.getString("icon");

                        // Only the icon file name comes from the JSON; the prefix is the setting ApiConfig.imageUrl.
                        iconUrls.add(ApiConfig.imageUrl
                                + icons);
                        appNames.add(name);
                        appLinks.add(link);
                    }

                    AppListAdapter mAdapter = new AppListAdapter(FirstActivity.this,
                            appLinks, iconUrls, appNames);

                    // Binding is posted through runOnUiThread, so the RecyclerView is changed on
                    // the main thread whichever thread called this method; when called on the main
                    // thread, it runs at once.
                    runOnUiThread(new FirstRecyclerBinder(this,mAdapter));

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            startSplashFetch();
        }
    }

    /**
     * Populates a {@link NativeContentAdView} object with data from a given
     * native content ad.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    public final void populateNativeAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        // Set the ad asset views.
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        // Every asset view is registered with the ad view first, so the getters used below return
        // these views.
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());

        TextView bodyView = (TextView) adView.getBodyView();
        // The cast needs the ad passed in to be the adinternal implementation. Body, call to
        // action and advertiser are read from its delegate, and a RemoteException on any of them
        // leaves that TextView set to null, which TextView shows as empty.
        adinternal.NativeContentAd nativeContentAdImpl = (adinternal.NativeContentAd) nativeContentAd;
        String body;
        try {
            body = nativeContentAdImpl.delegate.getBody();
        } catch (RemoteException e) {
            Logger.logError("", e);
            body = null;
        }
        bodyView.setText(body);


        TextView callToActionView = (TextView) adView.getCallToActionView();
        String cta;
        try {
            cta = nativeContentAdImpl.delegate.getCallToAction();
        } catch (RemoteException e) {
            Logger.logError("", e);
            cta = null;
        }
        callToActionView.setText(cta);


        TextView advertiserView = (TextView) adView.getAdvertiserView();
        String advertiser;
        try {
            advertiser = nativeContentAdImpl.delegate.getAdvertiser();
        } catch (RemoteException e) {
            Logger.logError("", e);
            advertiser = null;
        }
        advertiserView.setText(advertiser);

        List<NativeAd.Image> images = nativeContentAdImpl.images;
        // Only the first image is used; with no images, the image view keeps whatever it already
        // held.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView())
                    .setImageDrawable(((ImageHolder) images.get(0)).drawable);
        }

        // Hide the logo view when the ad has no logo.
        ImageHolder logo = nativeContentAdImpl.logo;
        if (logo == null) {
            // INVISIBLE rather than GONE keeps the logo's space in the layout.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logo.drawable);
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    @Override
    public void onBackPressed() {
        // launchState is set to 1 before BackActivity starts. finish removes this activity, so it
        // is not left underneath BackActivity.
        AppConfig.launchState = 1;
        Intent intent_back_pressed = new Intent(FirstActivity.this,
                BackActivity.class);
        startActivity(intent_back_pressed);
        finish();
    }

}
