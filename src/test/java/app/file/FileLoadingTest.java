/*
 * Checks two file paths in the Glide setup. FileLoadProvider's cache decoder returns the File
 * itself as the resource. FileToStreamDecoder opens the file, hands the stream to a wrapped
 * decoder and closes it afterwards. A missing file fails before the wrapped decoder is reached,
 * and the provider's stream source decoder throws an Error.
 */
package app.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Job 28: a file becomes a resource; a file is opened, decoded by the given decoder and closed. */
@RunWith(RobolectricTestRunner.class)
public class FileLoadingTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** Decodes a bitmap and keeps the stream it was given. */
    static class PngDecoder implements ResourceDecoder<InputStream, Bitmap> {
        /**
         * Null until decode runs, which shows whether the wrapped decoder was ever called.
         */
        InputStream given;
        @Override public Resource<Bitmap> decode(InputStream source, int width, int height) {
            given = source;
            return new BitmapResource(BitmapFactory.decodeStream(source), new BitmapPoolAdapter());
        }
        @Override public String getId() { return "png"; }
    }

    @Test
    public void fileBecomesResourceAndIsDecodedThenClosed() throws IOException {
        File png = folder.newFile("pic.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The PNG on disk is 7x5, so the decoded size shows the bytes came from this file and
            // not from the requested 10x10.
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The cache decoder does no decoding: the resource holds the same File object.
        assertSame(png, new FileLoadProvider().getCacheDecoder().decode(png, 10, 10).get());

        PngDecoder decoder = new PngDecoder();
        Bitmap decoded = new FileToStreamDecoder<>(decoder).decode(png, 10, 10).get();
        assertEquals(7, decoded.getWidth());
        assertEquals(5, decoded.getHeight());
        // Reading the kept stream throws, which shows FileToStreamDecoder closed it after
        // decoding.
        assertThrows(IOException.class, () -> decoder.given.read());
    }

    @Test
    public void missingFileThrowsAndStreamDecodingIsRefused() {
        PngDecoder decoder = new PngDecoder();
        File missing = new File(folder.getRoot(), "none.png");
        // Opening a missing file throws FileNotFoundException.
        assertThrows(FileNotFoundException.class,
                () -> new FileToStreamDecoder<>(decoder).decode(missing, 10, 10));
        // The wrapped decoder was never given a stream.
        assertEquals(null, decoder.given);

        // Any stream, here a single byte, is refused with an Error rather than decoded.
        assertThrows(Error.class, () -> new FileLoadProvider().getSourceDecoder()
                .decode(new ByteArrayInputStream(new byte[1]), 10, 10));
    }
}
