package adinternal;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;

// Stand-in for the ad SDK's image of a native ad: it holds the drawable.
public class ImageHolder extends NativeAd.Image {
    public final Drawable drawable;

    public ImageHolder(Drawable drawable) {
        this.drawable = drawable;
    }
}
