/*
 * Receives a loaded native app-install ad from the Google Mobile Ads SDK and shows it inside the
 * back screen's dialog: it inflates the ad_app_install layout, lets the activity's
 * populateNativeAd bind the ad to it, and places it in the dialog's ad placeholder.
 */
package app.peltania.listeners;

import android.app.Dialog;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.BackActivity;

public class BackNativeAdBinder implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    public final BackActivity activity;
    public final Dialog dialog;

    public BackNativeAdBinder(BackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAd) {
        FrameLayout frameLayout = dialog.findViewById(R.id.fl_adplaceholder);
        NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) activity.getLayoutInflater().inflate(R.layout.ad_app_install, null);
        activity.populateNativeAd(nativeAd, nativeAppInstallAdView);
        // Clearing the placeholder first leaves only the newest ad view in it if this fires again.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAppInstallAdView);
    }
}
