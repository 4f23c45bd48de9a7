/*
 * Gives Glide the encoders and decoders for loading a File from InputStream data. Source streams
 * are written to the disk cache by a StreamEncoder and cached files are read back by FileDecoder,
 * while decoding a File directly from a stream throws. The result File is never encoded again,
 * since a null resource encoder is returned for it.
 */
package app.file;

import com.bumptech.glide.load.resource.NullResourceEncoder;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;

import com.bumptech.glide.provider.DataLoadProvider;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.InputStream;

import com.bumptech.glide.load.model.StreamEncoder;

public class FileLoadProvider implements DataLoadProvider<InputStream, File> {
    public final ResourceDecoder<File, File> cacheDecoder = new FileDecoder();
    
    /**
     * Holds no state, so one static instance serves every provider.
     */
    public static final UnsupportedStreamDecoder defaultDecoder = new UnsupportedStreamDecoder();
    public final Encoder<InputStream> streamEncoder = new StreamEncoder();

		
    @Override
    public ResourceEncoder<File> getEncoder() {
        return NullResourceEncoder.get();
    }

    @Override
    public Encoder<InputStream> getSourceEncoder() {
        return streamEncoder;
    }

    @Override
    public ResourceDecoder<InputStream, File> getSourceDecoder() {
        return defaultDecoder;
    }

    @Override
    public ResourceDecoder<File, File> getCacheDecoder() {
        return cacheDecoder;
    }
    
    private static class UnsupportedStreamDecoder implements ResourceDecoder<InputStream, File> {
        /**
         * Throws an error because there is no way to decode a {@link File} from an {@link InputStream} by
         * default.
         *
         * {@inheritDoc}
         */
        @Override
        public Resource<File> decode(InputStream source, int width, int height) {
            // An Error, not an Exception, so callers that catch Exception do not absorb it as a
            // failed load.
            throw new Error(
                    "You cannot decode a File from an InputStream by default, try either #diskCacheStratey(DiskCacheStrategy.SOURCE)"
                            + " to avoid this call or #decoder(ResourceDecoder) to replace this Decoder");
        }
        
        @Override
        public String getId() {
            return "";
        }
    }
}
