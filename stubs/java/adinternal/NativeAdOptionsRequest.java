package adinternal;

import com.google.android.gms.ads.formats.NativeAdOptions;

// Stand-in for the ad SDK's wrapper of native ad options.
public class NativeAdOptionsRequest {
    public final NativeAdOptions options;

    public NativeAdOptionsRequest(NativeAdOptions options) {
        this.options = options;
    }
}
