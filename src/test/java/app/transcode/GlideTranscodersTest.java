/*
 * Checks the chain in which GifBitmapWrapperDrawableTranscoder delegates to
 * BitmapDrawableTranscoder. A wrapper holding a bitmap resource becomes a GlideBitmapDrawable over
 * that same bitmap, and recycling it returns the bitmap to the pool given to the transcoder. A
 * wrapper holding only a gif resource is passed through unchanged. WrapperResource and
 * BitmaplessGif are minimal resources whose recycle does nothing.
 */
package app.transcode;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 27: a bitmap resource becomes a drawable resource; a wrapper gives its bitmap or its gif. */
@RunWith(RobolectricTestRunner.class)
public class GlideTranscodersTest {

    @Test
    public void bitmapBecomesDrawableAndWrapperGivesBitmapOrGif() {
        // A 1 MiB pool easily fits the 8x6 ARGB bitmap of 8 * 6 * 4 = 192 bytes, so the bitmap is
        // kept when recycled.
        LruBitmapPool pool = new LruBitmapPool(1 << 20);
        BitmapDrawableTranscoder bitmaps = new BitmapDrawableTranscoder(
                RuntimeEnvironment.getApplication().getResources(), pool);
        GifBitmapWrapperDrawableTranscoder wrappers = new GifBitmapWrapperDrawableTranscoder(bitmaps);
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);

        Resource<GlideDrawable> drawn = wrappers.transcode(new WrapperResource(
                new GifBitmapWrapper(new BitmapResource(bitmap, pool), null)));
        GlideBitmapDrawable drawable = (GlideBitmapDrawable) drawn.get();
        assertSame(bitmap, drawable.getBitmap());
        // Recycling the drawable resource must put the bitmap into the pool.
        drawn.recycle();
        // The drawable resource gives its bitmap back to the transcoder's pool.
        assertSame(bitmap, pool.get(8, 6, Bitmap.Config.ARGB_8888));

        // get returns null; only the identity of the resource object is checked.
        Resource<GifDrawable> gif = new BitmaplessGif();
        // With no bitmap, the wrapper's gif resource comes back as the very same object.
        assertSame(gif, wrappers.transcode(new WrapperResource(new GifBitmapWrapper(null, gif))));
    }

    static class WrapperResource implements Resource<GifBitmapWrapper> {
        final GifBitmapWrapper wrapper;
        WrapperResource(GifBitmapWrapper wrapper) { this.wrapper = wrapper; }
        @Override public GifBitmapWrapper get() { return wrapper; }
        @Override public int getSize() { return 1; }
        @Override public void recycle() { }
    }

    static class BitmaplessGif implements Resource<GifDrawable> {
        @Override public GifDrawable get() { return null; }
        @Override public int getSize() { return 1; }
        @Override public void recycle() { }
    }
}
