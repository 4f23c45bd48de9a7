/*
 * Turns a decoded Bitmap resource into a drawable resource. The Resources given at construction go
 * to the drawable, and the BitmapPool goes to the returned resource.
 */
package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawableResource;

public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, GlideBitmapDrawable> {
    public final Resources resources;
    public final BitmapPool bitmapPool;

    public BitmapDrawableTranscoder(Resources resources, BitmapPool bitmapPool) {
        this.resources = resources;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<GlideBitmapDrawable> transcode(Resource<Bitmap> toTranscode) {
        // Takes the bitmap out of the incoming resource and hands it, with the pool, to the new
        // drawable resource.
        return new GlideBitmapDrawableResource(new GlideBitmapDrawable(resources, toTranscode.get()), bitmapPool);
    }

    @Override
    public String getId() {
        // A fixed id string, the same for every instance.
        return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
