/*
 * Receives a loaded native content ad from the Google Mobile Ads SDK and shows it on the first
 * screen: it inflates the ad_content layout, lets the activity's populateNativeAd bind the ad to
 * it, and puts it in flNative.
 */
package app.peltania.listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.NativeContentAd;

import com.google.android.gms.ads.formats.NativeContentAdView;

import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;

public class FirstNativeAdBinder implements NativeContentAd.OnContentAdLoadedListener {
    public final FirstActivity activity;

    public FirstNativeAdBinder(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativeAd) {
        FrameLayout frameLayout = this.activity.findViewById(R.id.flNative);
        NativeContentAdView nativeContentAdView = (NativeContentAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_content, null);
        this.activity.populateNativeAd(nativeAd, nativeContentAdView);
        // Clearing the container first leaves only the newest ad view in it.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeContentAdView);
    }
}
