/*
 * Checks how the registry looks up transcoders by source and target class. A transcoder registered
 * for a pair comes back as the very same instance. Asking for a class to itself always returns the
 * shared identity transcoder, even when nothing was registered for that pair. A pair that was
 * never registered throws instead of returning null. Each test builds its own registry, so no
 * state is shared between them.
 */
package app.transcode;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 26: the registry hands out the transcoder registered for a pair of classes. */
@RunWith(RobolectricTestRunner.class)
public class TranscoderRegistryTest {

    @Test
    public void givesRegisteredTranscoderForPair() {
        TranscoderRegistry registry = new TranscoderRegistry();
        // A real transcoder is built from the application's resources and an adapter pool so the
        // identity check below compares a fully formed object.
        BitmapDrawableTranscoder bitmaps = new BitmapDrawableTranscoder(
                RuntimeEnvironment.getApplication().getResources(), new BitmapPoolAdapter());
        registry.register(Bitmap.class, GlideBitmapDrawable.class, bitmaps);

        assertSame(bitmaps, registry.get(Bitmap.class, GlideBitmapDrawable.class));
    }

    @Test
    public void equalClassesGiveIdentityAndUnregisteredPairThrows() {
        TranscoderRegistry registry = new TranscoderRegistry();
        // The registration here only gives the registry a non-empty table. This transcoder is
        // never asked to transcode, so null resources and pool are enough.
        registry.register(Bitmap.class, GlideBitmapDrawable.class, new BitmapDrawableTranscoder(null, null));
        BitmapResource resource = new BitmapResource(
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), new BitmapPoolAdapter());

        // Bitmap to Bitmap was never registered; the equal-class case is answered before any table
        // lookup.
        ResourceTranscoder<Bitmap, Bitmap> identity = registry.get(Bitmap.class, Bitmap.class);
        assertSame(IdentityTranscoder.IDENTITY, identity);
        assertSame(resource, identity.transcode(resource));
        // GlideDrawable is a different target class from the registered GlideBitmapDrawable, so
        // the lookup finds no entry and throws.
        assertThrows(IllegalArgumentException.class,
                () -> registry.get(Bitmap.class, GlideDrawable.class));
    }
}
