package adinternal;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.formats.NativeAd;

// Stand-in for the ad SDK's content ad implementation: a word and one solid image, also its logo.
public class NativeContentAd extends com.google.android.gms.ads.formats.NativeContentAd {
    public final AdDelegate delegate;
    public final List<NativeAd.Image> images = new ArrayList<>();
    public final ImageHolder logo;

    public NativeContentAd(String word, Drawable image) {
        headline = word;
        delegate = new AdDelegate(word);
        images.add(new ImageHolder(image));
        logo = new ImageHolder(image);
    }
}
