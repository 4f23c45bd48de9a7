package adinternal;

import com.google.android.gms.ads.formats.NativeContentAd;

// Stand-in for the ad SDK's wrapper of a content-ad loaded-listener.
public class ContentAdListener {
    public final NativeContentAd.OnContentAdLoadedListener listener;

    public ContentAdListener(NativeContentAd.OnContentAdLoadedListener listener) {
        this.listener = listener;
    }
}
