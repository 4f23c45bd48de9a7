/*
 * Shows a full-screen page of app entries in six RecyclerViews, plus an exit dialog that can carry
 * a native app-install ad. onCreate sets up the lists and calls checkSplashTime. That method
 * compares now with the time saved under "time_of_get_app_splash" and either starts BackExitLoader
 * on a new thread or parses the cached "exit_json" through loadExitData. loadExitData splits the
 * "data" array over six groups of static lists and builds an AppListAdapter for each group. Each
 * adapter goes to a binder run on the main thread. onBackPressed builds the exit dialog and
 * requests an ad only when a network is up; populateNativeAd fills an ad view from a loaded ad.
 */
package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;

import common.Logger;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import adinternal.NativeAppInstallAd;
import adinternal.MobileAds;
import adinternal.AdConfig;
import adinternal.ImageHolder;
import adinternal.AppInstallListener;
import adinternal.AdLoaderBuilder;
import adinternal.NativeAdOptionsRequest;
import adinternal.AdListenerWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.peltania.listeners.BackNativeAdBinder;
import app.peltania.listeners.BackNativeAdListener;
import app.peltania.listeners.BackVideoEndListener;
import app.peltania.listeners.BackRecyclerBinderA;
import app.peltania.listeners.BackRecyclerBinderB;
import app.peltania.listeners.BackRecyclerBinderC;
import app.peltania.listeners.BackRecyclerBinderD;
import app.peltania.listeners.BackRecyclerBinderE;
import app.peltania.listeners.BackRecyclerBinderF;
import app.peltania.listeners.BackExitLoader;
import app.peltania.listeners.BackExitClickListener;
import app.peltania.listeners.BackCloseClickListener;

import app.peltania.adapters.AppListAdapter;
import app.peltania.api.ApiConfig;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;

import utils.PrefStore;
import utils.AppConfig;

public class BackActivity extends AppCompatActivity {
    /**
     * The group lists are static, so they outlive any one activity instance. loadExitData clears
     * and refills all eighteen on each successful parse of a non-empty array; each group keeps
     * three parallel lists whose indexes line up.
     */
    public static ArrayList<String> firstGroupImageUrls = new ArrayList<>();
    public static ArrayList<String> firstGroupLinks = new ArrayList<>();
    public static ArrayList<String> firstGroupNames = new ArrayList<>();
    public static ArrayList<String> fifthGroupImageUrls = new ArrayList<>();
    public static ArrayList<String> fifthGroupLinks = new ArrayList<>();
    public static ArrayList<String> fifthGroupNames = new ArrayList<>();
    public static ArrayList<String> fourthGroupImageUrls = new ArrayList<>();
    public static ArrayList<String> fourthGroupLinks = new ArrayList<>();
    public static ArrayList<String> fourthGroupNames = new ArrayList<>();
    public static ArrayList<String> secondGroupImageUrls = new ArrayList<>();
    public static ArrayList<String> secondGroupLinks = new ArrayList<>();
    public static ArrayList<String> secondGroupNames = new ArrayList<>();
    public static ArrayList<String> sixthGroupImageUrls = new ArrayList<>();
    public static ArrayList<String> sixthGroupLinks = new ArrayList<>();
    public static ArrayList<String> sixthGroupNames = new ArrayList<>();
    public static ArrayList<String> thirdGroupImageUrls = new ArrayList<>();
    public static ArrayList<String> thirdGroupLinks = new ArrayList<>();
    public static ArrayList<String> thirdGroupNames = new ArrayList<>();
    /**
     * These six title lists are cleared on every onCreate.
     */
    public static ArrayList<String> warmupTitles1 = new ArrayList<>();
    public static ArrayList<String> warmupTitles2 = new ArrayList<>();
    public static ArrayList<String> warmupTitles3 = new ArrayList<>();
    public static ArrayList<String> warmupTitles4 = new ArrayList<>();
    public static ArrayList<String> warmupTitles5 = new ArrayList<>();
    public static ArrayList<String> warmupTitles6 = new ArrayList<>();
    public Dialog dialog;
    public RecyclerView firstRecycler;
    /**
     * Whole hours since the stored fetch time, set by checkSplashTime. It is 0 when either time
     * fails to parse.
     */
    public int hours;
    public RecyclerView fourthRecycler;
    /**
     * When true, an empty "data" array in loadExitData does not start another background load.
     */
    public boolean isRetry = false;
    /**
     * Raw difference in milliseconds behind hours. It keeps its last value if parsing fails.
     */
    public long millis = 0;
    public PrefStore prefs;
    public RecyclerView fifthRecycler;
    public RecyclerView secondRecycler;
    public RecyclerView sixthRecycler;
    public RecyclerView thirdRecycler;

    /**
     * Registers the asset views first, then fills the headline, body, call to action and icon.
     * Next it shows either the video MediaView or the first still image and hides the other.
     * setNativeAd comes last, after every asset view is registered.
     */
    public final void populateNativeAd(NativeAd nativeAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new BackVideoEndListener(this));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_icon));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        TextView textView = (TextView) adView.getBodyView();
        // The cast requires the ad to be a NativeAppInstallAd, which holds the delegate, icon and
        // images read below.
        NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) nativeAd;
        String str = null;
        String body;
        // A RemoteException from the delegate is logged and leaves the body null, so the text view
        // is set to null text.
        try {
            body = nativeAppInstallAd.delegate.getBody();
        } catch (RemoteException e) {
            Logger.logError("", e);
            body = null;
        }
        textView.setText(body);
        Button button = (Button) adView.getCallToActionView();
        // The call-to-action text follows the same rule: on failure str stays null and the button
        // gets null text.
        try {
            str = nativeAppInstallAd.delegate.getCallToAction();
        } catch (RemoteException e2) {
            Logger.logError("", e2);
        }
        button.setText(str);
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.icon.drawable);
        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView imageView = (ImageView) adView.findViewById(R.id.appinstall_image);
        // Video and image are exclusive: whichever is used is registered with the ad view, and the
        // other view is GONE.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // Without video, the ad needs at least one image, because index 0 is read unguarded.
            imageView.setImageDrawable(((ImageHolder) nativeAppInstallAd.images.get(0)).drawable);
        }
        // A missing rating makes the bar invisible rather than gone, so the layout keeps its
        // space.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Binding the ad last lets it see all the views registered above.
        adView.setNativeAd(nativeAd);
    }

    @Override
    @TargetApi(21)
    public void onBackPressed() {
        // A new Dialog is built on every back press and kept in the dialog field, replacing any
        // earlier one.
        this.dialog = new Dialog(this);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.dialog_exit);
        // Not cancelable, so neither back nor an outside tap dismisses it; only the two button
        // listeners act on it.
        this.dialog.setCancelable(false);
        // Only the layout's own background shows.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout llLayout = (LinearLayout) this.dialog.findViewById(R.id.exit_ad_layout);
        // Without a network no ad is requested, and the dialog shows with its buttons only.
        if (isNetworkAvailable()) {
            String adMobAppId = getString(R.string.admob_app_id);
            Logger.checkNotNull(this, "context cannot be null");
            // The builder is tied to this activity and the admob_app_id string resource.
            AdLoaderBuilder builder = MobileAds.instance.clientFactory.createAdLoaderBuilder(this, adMobAppId, new AdConfig());
            // The binder gets both the activity and this dialog, so a loaded ad can be bound into
            // the dialog's views.
            BackNativeAdBinder backNativeAdBinder = new BackNativeAdBinder(this, this.dialog);
            // Each builder setup step catches its own RemoteException. A failure there only logs a
            // warning and the later steps still run.
            try {
                builder.setAppInstallAdListener(new AppInstallListener(backNativeAdBinder));
            } catch (RemoteException e) {
                Logger.logWarning("Failed to add app install ad listener", e);
            }
            VideoOptions.Builder builder1 = new VideoOptions.Builder();
            // Default video options are wrapped into the native ad options.
            VideoOptions videoOptions = new VideoOptions(builder1, null);
            NativeAdOptions.Builder builder3 = new NativeAdOptions.Builder();
            builder3.videoOptions = videoOptions;
            NativeAdOptions nativeAdOptions = builder3.build();
            try {
                builder.setNativeAdOptions(new NativeAdOptionsRequest(nativeAdOptions));
            } catch (RemoteException e2) {
                Logger.logWarning("Failed to specify native ad options", e2);
            }
            BackNativeAdListener backNativeAdListener = new BackNativeAdListener(this);
            try {
                builder.setAdListener(new AdListenerWrapper(backNativeAdListener));
            } catch (RemoteException e3) {
                Logger.logWarning("Failed to set AdListener.", e3);
            }
            // If building fails, adLoader stays null and no request is sent; the dialog is still
            // shown.
            AdLoader adLoader = null;
            try {
                adLoader = new AdLoader(this, builder.buildAdLoader());
            } catch (RemoteException e4) {
                Logger.logError("Failed to build AdLoader.", e4);
            }
            if (adLoader != null) adLoader.loadAd(new AdRequest.Builder().build());
        }
        ((Button) this.dialog.findViewById(R.id.exit_back_button)).setOnClickListener(new BackExitClickListener(this));
        ((Button) this.dialog.findViewById(R.id.exit_close_button)).setOnClickListener(new BackCloseClickListener(this));
        // The dialog appears at once; any ad arrives later through the listeners set above.
        this.dialog.show();
    }

    /**
     * Order matters here. prefs must be set before checkSplashTime reads it, and every
     * RecyclerView gets its layout manager before any binder can attach an adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_back);
        // Only the title lists are cleared here. The group lists keep their contents until
        // loadExitData refills them.
        warmupTitles1.clear();
        warmupTitles2.clear();
        warmupTitles3.clear();
        warmupTitles4.clear();
        warmupTitles5.clear();
        warmupTitles6.clear();
        this.prefs = PrefStore.getInstance(this);
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.back_ad_layout);
        this.firstRecycler = (RecyclerView) findViewById(R.id.back_list_one);
        this.secondRecycler = (RecyclerView) findViewById(R.id.back_list_two);
        this.thirdRecycler = (RecyclerView) findViewById(R.id.back_list_three);
        this.fourthRecycler = (RecyclerView) findViewById(R.id.back_list_four);
        this.fifthRecycler = (RecyclerView) findViewById(R.id.back_list_five);
        this.sixthRecycler = (RecyclerView) findViewById(R.id.back_list_six);
        // Each RecyclerView needs its own layout manager because one manager can be attached to
        // only one view. The first five use one horizontal row; the sixth uses two
        // vertical columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        this.firstRecycler.setLayoutManager(layoutManager);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        this.secondRecycler.setLayoutManager(layoutManager2);
        GridLayoutManager layoutManager3 = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        this.thirdRecycler.setLayoutManager(layoutManager3);
        GridLayoutManager layoutManager4 = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        this.fourthRecycler.setLayoutManager(layoutManager4);
        GridLayoutManager layoutManager5 = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        this.fifthRecycler.setLayoutManager(layoutManager5);
        GridLayoutManager layoutManager6 = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        this.sixthRecycler.setLayoutManager(layoutManager6);
        // This call may bind the cached lists right away or start a background fetch.
        checkSplashTime();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs BackExitLoader on a fresh thread each call, so the caller returns at once.
     */
    public final void loadInBackground() {
        new Thread(new BackExitLoader(this)).start();
    }

    /**
     * True when there is an active network that is connected or connecting. No active network
     * gives false.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Decides whether to fetch again or use the cache. For example, a stored time 7 h 30 min ago
     * gives millis 27,000,000 and hours 7, so a fetch starts if online. A stored time 5 h 59 min
     * ago gives hours 5, and the cache is used.
     */
    public final void checkSplashTime() {
        Calendar calendar = Calendar.getInstance();
        // This pattern must match the one in saveSplashTime, or the stored time cannot be parsed.
        SimpleDateFormat date_format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String stringFromDate = date_format.format(calendar.getTime());
        String Build_NewDate = this.prefs.getValue("time_of_get_app_splash");
        try {
            // Reparsing the formatted current time drops its milliseconds, so both times compare
            // at whole-second precision.
            Date time1 = date_format.parse(stringFromDate);
            // A missing or unreadable stored value makes parse throw. The catch then sets hours to
            // 0, which takes the cached path below.
            Date time2 = date_format.parse(Build_NewDate);
            this.millis = time1.getTime() - time2.getTime();
            // Integer division truncates toward zero, so anything under a full hour counts as 0.
            this.hours = (int) (this.millis / 3600000);
        } catch (Exception e) {
            e.printStackTrace();
            this.hours = 0;
        }
        // Use the cached list if it is less than 6 hours old or there is no network
        if ((this.hours < 0 || this.hours >= 6) && isNetworkAvailable()) {
            loadInBackground();
        } else {
            // With no network, or a stored time that failed to parse, this path still refetches
            // through loadExitData when the cache is empty.
            loadExitData();
        }
    }

    /**
     * Stores the current time in the same pattern checkSplashTime parses.
     */
    public void saveSplashTime() {
        String BuildTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
        this.prefs.setValue("time_of_get_app_splash", BuildTime);
    }

    /**
     * Parses the cached JSON and fills the six groups. If the cache is empty, or its "data" array
     * is empty and isRetry is false, it starts a background load instead. Each adapter is bound
     * through runOnUiThread, so this can run from any thread.
     */
    public final void loadExitData() {
        String jsonData = this.prefs.getValue("exit_json");
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                // optString returns "" for an absent key, so the empty check also covers missing
                // keys. In that case the existing AppConfig value is kept.
                if (!(jsonObject.optString("ac_link") == null || TextUtils.isEmpty(jsonObject.optString("ac_link")))) {
					AppConfig.acLink = jsonObject.optString("ac_link");
				}
                if (!(jsonObject.optString("privacy_link") == null || TextUtils.isEmpty(jsonObject.optString("privacy_link")))) {
					AppConfig.privacyLink = jsonObject.optString("privacy_link");
				}
                // getJSONArray throws if "data" is missing or not an array. The catch at the end
                // then only logs, so nothing is rebound and no load is started.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                Log.e("---array", "" + jsonArray.toString());
                // An empty array leaves the previous group lists and adapters untouched.
                if (jsonArray.length() == 0) {
                    if (!this.isRetry) {
                        loadInBackground();
                    }
                } else {
                    int i;
                    // Clearing before refilling stops repeated calls from appending duplicate
                    // entries.
                    firstGroupImageUrls.clear();
                    firstGroupNames.clear();
                    firstGroupLinks.clear();
                    secondGroupImageUrls.clear();
                    secondGroupNames.clear();
                    secondGroupLinks.clear();
                    thirdGroupImageUrls.clear();
                    thirdGroupNames.clear();
                    thirdGroupLinks.clear();
                    fourthGroupImageUrls.clear();
                    fourthGroupNames.clear();
                    fourthGroupLinks.clear();
                    fifthGroupImageUrls.clear();
                    fifthGroupNames.clear();
                    fifthGroupLinks.clear();
                    sixthGroupImageUrls.clear();
                    sixthGroupNames.clear();
                    sixthGroupLinks.clear();
                    // Entries fill five groups of four, as far as they go; the rest go to the sixth group
                    for (i = 0; i < Math.min(4, jsonArray.length()); i++) {
                        // getString throws if a field is missing. That exception skips every later
                        // group, while groups already posted stay bound.
                        JSONObject entity = jsonArray.getJSONObject(i);
                        String app_name = entity.getString("application_name");
                        String app_link = entity.getString("application_link");
                        String icon = entity.getString("icon");
                        // "icon" holds a file name that is appended to the setting ApiConfig.exitImageUrl.
                        String url = ApiConfig.exitImageUrl + icon;
                        firstGroupImageUrls.add(url);
                        firstGroupNames.add(app_name);
                        firstGroupLinks.add(app_link);
                    }
                    // An adapter is built even for an empty group. With 10 entries, for example,
                    // groups three through six get 2, 0, 0 and 0 items.
                    final AppListAdapter adapter = new AppListAdapter(this, firstGroupLinks, firstGroupImageUrls, firstGroupNames);
                    // runOnUiThread runs the binder at once when already on the main thread, and
                    // queues it there otherwise.
                    runOnUiThread(new BackRecyclerBinderA(this, adapter));
                    // The second group takes indexes 4 to 7, where present.
                    for (i = 4; i < Math.min(8, jsonArray.length()); i++) {
                        JSONObject entity2 = jsonArray.getJSONObject(i);
                        String app_name2 = entity2.getString("application_name");
                        String app_link2 = entity2.getString("application_link");
                        String icon2 = entity2.getString("icon");
                        String url2 = ApiConfig.exitImageUrl + icon2;
                        secondGroupImageUrls.add(url2);
                        secondGroupNames.add(app_name2);
                        secondGroupLinks.add(app_link2);
                    }
                    final AppListAdapter adapter2 = new AppListAdapter(this, secondGroupLinks, secondGroupImageUrls, secondGroupNames);
                    runOnUiThread(new BackRecyclerBinderB(this, adapter2));
                    // The third group takes indexes 8 to 11.
                    for (i = 8; i < Math.min(12, jsonArray.length()); i++) {
                        JSONObject entity3 = jsonArray.getJSONObject(i);
                        String app_name3 = entity3.getString("application_name");
                        String app_link3 = entity3.getString("application_link");
                        String icon3 = entity3.getString("icon");
                        String url3 = ApiConfig.exitImageUrl + icon3;
                        thirdGroupImageUrls.add(url3);
                        thirdGroupNames.add(app_name3);
                        thirdGroupLinks.add(app_link3);
                    }
                    final AppListAdapter adapter3 = new AppListAdapter(this, thirdGroupLinks, thirdGroupImageUrls, thirdGroupNames);
                    runOnUiThread(new BackRecyclerBinderC(this, adapter3));
                    // The fourth group takes indexes 12 to 15.
                    for (i = 12; i < Math.min(16, jsonArray.length()); i++) {
                        JSONObject entity4 = jsonArray.getJSONObject(i);
                        String app_name4 = entity4.getString("application_name");
                        String app_link4 = entity4.getString("application_link");
                        String icon4 = entity4.getString("icon");
                        String url4 = ApiConfig.exitImageUrl + icon4;
                        fourthGroupImageUrls.add(url4);
                        fourthGroupNames.add(app_name4);
                        fourthGroupLinks.add(app_link4);
                    }
                    final AppListAdapter adapter4 = new AppListAdapter(this, fourthGroupLinks, fourthGroupImageUrls, fourthGroupNames);
                    runOnUiThread(new BackRecyclerBinderD(this, adapter4));
                    // The fifth group takes indexes 16 to 19.
                    for (i = 16; i < Math.min(20, jsonArray.length()); i++) {
                        JSONObject entity5 = jsonArray.getJSONObject(i);
                        String app_name5 = entity5.getString("application_name");
                        String app_link5 = entity5.getString("application_link");
                        String icon5 = entity5.getString("icon");
                        String url5 = ApiConfig.exitImageUrl + icon5;
                        fifthGroupImageUrls.add(url5);
                        fifthGroupNames.add(app_name5);
                        fifthGroupLinks.add(app_link5);
                    }
                    final AppListAdapter adapter5 = new AppListAdapter(this, fifthGroupLinks, fifthGroupImageUrls, fifthGroupNames);
                    runOnUiThread(new BackRecyclerBinderE(this, adapter5));
                    // The sixth group has no upper bound. With 23 entries, for example, it gets
                    // indexes 20 to 22, and its two-column grid shows them.
                    for (i = 20; i < jsonArray.length(); i++) {
                        JSONObject entity6 = jsonArray.getJSONObject(i);
                        String app_name6 = entity6.getString("application_name");
                        String app_link6 = entity6.getString("application_link");
                        String icon6 = entity6.getString("icon");
                        String url6 = ApiConfig.exitImageUrl + icon6;
                        sixthGroupImageUrls.add(url6);
                        sixthGroupNames.add(app_name6);
                        sixthGroupLinks.add(app_link6);
                    }
                    final AppListAdapter adapter6 = new AppListAdapter(this, sixthGroupLinks, sixthGroupImageUrls, sixthGroupNames);
                    runOnUiThread(new BackRecyclerBinderF(this, adapter6));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // An empty or missing cache always starts a background load, whatever isRetry holds.
            loadInBackground();
        }
    }
}
