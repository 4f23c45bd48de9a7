package adinternal;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

// Stand-in for the ad SDK's wrapper of an app-install-ad loaded-listener.
public class AppInstallListener {
    public final NativeAppInstallAd.OnAppInstallAdLoadedListener listener;

    public AppInstallListener(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
        this.listener = listener;
    }
}
