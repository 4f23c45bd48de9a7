package adinternal;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.formats.NativeAd;

// Stand-in for the ad SDK's app-install ad implementation: a word and one solid image, also its icon.
public class NativeAppInstallAd extends com.google.android.gms.ads.formats.NativeAppInstallAd {
    public final AdDelegate delegate;
    public final List<NativeAd.Image> images = new ArrayList<>();
    public final ImageHolder icon;

    public NativeAppInstallAd(String word, Drawable image) {
        headline = word;
        delegate = new AdDelegate(word);
        images.add(new ImageHolder(image));
        icon = new ImageHolder(image);
    }
}
