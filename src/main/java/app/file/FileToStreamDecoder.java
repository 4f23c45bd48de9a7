/*
 * Adapts a decoder that reads an InputStream into one that takes a File. decode opens the file
 * through the shared FileOpener, hands the stream to the wrapped decoder and closes it in a
 * finally block, so the wrapped decoder sees the stream only during its own decode call.
 */
package app.file;

import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A simple decoder that opens a stream on the given file and hands it to a stream decoder.
 */
public class FileToStreamDecoder<T> implements ResourceDecoder<File, T> {
    /**
     * Does the real decoding; it receives the open stream and the requested width and height
     * unchanged.
     */
    public ResourceDecoder<InputStream, T> streamDecoder;
    public final FileOpener opener;

    /**
     * Opens a {@link java.io.FileInputStream} for a file.
     */
    static class FileOpener {
        public InputStream openStream(File file) throws FileNotFoundException {
            return new FileInputStream(file);
        }
    }

    /**
     * Shared by every instance; it holds no state.
     */
    public static final FileOpener defaultOpener = new FileOpener();

    public FileToStreamDecoder(ResourceDecoder<InputStream, T> streamDecoder) {
        this.streamDecoder = streamDecoder;
        // Always uses the shared default opener, which opens a plain FileInputStream.
        this.opener = defaultOpener;
    }

    /**
     * @throws IOException if the file does not exist.
     * {@inheritDoc}
     */
    @Override
    public Resource<T> decode(final File model, int width, int height) throws IOException {
        // Stays null until opened, so the finally block closes only a stream that was actually
        // opened; an open failure propagates as IOException.
        InputStream inputStream = null;
								// Assigned only when the wrapped decoder returns, so reaching the
								// final return means decoding succeeded.
								Resource<T> resource;
        try {
            inputStream = opener.openStream(model);
            // Width and height are passed through as given; this class does no scaling of its own.
            resource = streamDecoder.decode(inputStream, width, height);
            
        } finally {
            // The stream is closed as soon as the decoder returns or throws, so the decoder must
            // read everything it needs before returning. A close failure is ignored so it cannot
            // replace the decode result or exception.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }
        return resource;
    }
    
    @Override
    public String getId() {
        return "";
    }
}
