package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;

/**
 * Converts a wrapper into a GlideDrawable resource. Bitmap handling is left to the bitmap transcoder
 * passed in.
 */
public class GifBitmapWrapperDrawableTranscoder implements ResourceTranscoder<GifBitmapWrapper, GlideDrawable> {
    public final ResourceTranscoder<Bitmap, GlideBitmapDrawable> bitmapTranscoder;

    public GifBitmapWrapperDrawableTranscoder(ResourceTranscoder<Bitmap, GlideBitmapDrawable> bitmapTranscoder) {
        this.bitmapTranscoder = bitmapTranscoder;
    }

    @Override
    public Resource<GlideDrawable> transcode(Resource<GifBitmapWrapper> resource) {
        final GifBitmapWrapper gifBitmap = resource.get();
        // With no bitmap resource, the GIF resource is returned without a type check. If both are
        // null, the result is null.
        Resource<Bitmap> bitmapResource = gifBitmap.getBitmapResource();

        // A bitmap-backed wrapper goes through the bitmap transcoder, otherwise the wrapped GIF resource is returned as is.
        return bitmapResource != null
                ? (Resource<GlideDrawable>) (Resource) bitmapTranscoder.transcode(bitmapResource)
                : (Resource<GlideDrawable>) (Resource) gifBitmap.getGifResource();
    }

    @Override
    public String getId() {
        // A constant string, so every instance reports the same id.
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
