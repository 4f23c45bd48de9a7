package adinternal;

import android.content.Context;

// Stand-in for the ad SDK's entry point: its client factory makes native ad loader builders.
public class MobileAds {
    public static final MobileAds instance = new MobileAds();
    public final ClientFactory clientFactory = new ClientFactory();

    public static class ClientFactory {
        public AdLoaderBuilder createAdLoaderBuilder(Context context, String adUnitId, AdConfig config) {
            return new AdLoaderBuilder();
        }
    }
}
