package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;

import resource.Resource;

import pool.BitmapPool;

import bitmap.BitmapDrawableResource;
import bitmap.DrawableResourceWrapper;

/**
 * Wraps a bitmap resource in a drawable built with the app's Resources. The bitmap pool goes along
 * with the wrapper.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawableResource> {
    public final Resources resources;
    public final BitmapPool bitmapPool;

    public BitmapDrawableTranscoder(Resources resources, BitmapPool bitmapPool) {
        this.resources = resources;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<BitmapDrawableResource> transcode(Resource<Bitmap> toTranscode) {
        Resources toTranscode1 = resources;
        Bitmap transcode = toTranscode.get();
        BitmapDrawableResource.ConstantState drawable = new BitmapDrawableResource.ConstantState(transcode);
        BitmapDrawableResource transcode2 = new BitmapDrawableResource(toTranscode1, drawable);
        BitmapPool resources = bitmapPool;
        // The result carries bitmapPool, so the wrapper gets the same pool this transcoder was
        // built with.
        return new DrawableResourceWrapper(transcode2, resources);
    }

    @Override
    public String getId() {
        return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
