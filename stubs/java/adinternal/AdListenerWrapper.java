package adinternal;

import com.google.android.gms.ads.AdListener;

// Stand-in for the ad SDK's wrapper of an ad listener.
public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
