package app.transcode;

import android.graphics.Bitmap;

import resource.Resource;

import bitmap.BitmapDrawableResource;

import drawable.GifDrawable;

import gifbitmap.GifBitmapWrapper;

/**
 * Converts a wrapper into a GifDrawable resource. Bitmap handling is left to the bitmap transcoder
 * passed in.
 */
public class GifBitmapWrapperDrawableTranscoder implements ResourceTranscoder<GifBitmapWrapper, GifDrawable> {
    public final ResourceTranscoder<Bitmap, BitmapDrawableResource> bitmapTranscoder;

    public GifBitmapWrapperDrawableTranscoder(ResourceTranscoder<Bitmap, BitmapDrawableResource> bitmapTranscoder) {
        this.bitmapTranscoder = bitmapTranscoder;
    }

    @Override
    public Resource<GifDrawable> transcode(Resource<GifBitmapWrapper> resource) {
        final GifBitmapWrapper gifBitmap = resource.get();
        // With no bitmap resource, the GIF resource is returned without a type check. If both are
        // null, the result is null.
        Resource<Bitmap> bitmapResource = gifBitmap.bitmapResource;

        // A bitmap-backed wrapper goes through the bitmap transcoder, otherwise the wrapped GIF resource is returned as is.
        return bitmapResource != null
                ? (Resource<GifDrawable>) (Resource) bitmapTranscoder.transcode(bitmapResource)
                : (Resource<GifDrawable>) (Resource) gifBitmap.gifResource;
    }

    @Override
    public String getId() {
        // A constant string, so every instance reports the same id.
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
