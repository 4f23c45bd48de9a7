package app.file;

import encoder.DefaultResourceEncoder;

import load.Encoder;
import load.ModelLoader;
import load.ResourceEncoder;

import provider.DataLoadProvider;

import resource.Resource;

import java.io.File;
import java.io.InputStream;

import stream.StreamEncoder;

/**
 * Load provider for File resources: files are wrapped directly, while decoding a File from a
 * source stream is not supported.
 */
public class FileLoadProvider implements DataLoadProvider<InputStream, File> {
    public final ModelLoader<File, File> fileLoader = new FileFetcherFactory();
    
    /**
     * Shared by all instances; its decode always throws.
     */
    public static final UnsupportedStreamDecoder defaultDecoder = new UnsupportedStreamDecoder();
    public final Encoder<InputStream> streamEncoder = new StreamEncoder();

		
    @Override
    public ResourceEncoder<File> getEncoder() {
        return (ResourceEncoder<File>) DefaultResourceEncoder.INSTANCE;
    }

    @Override
    public Encoder<InputStream> getSourceEncoder() {
        return streamEncoder;
    }

    @Override
    public ModelLoader<InputStream, File> getSourceDecoder() {
        return defaultDecoder;
    }

    @Override
    public ModelLoader<File, File> getFileDecoder() {
        return fileLoader;
    }
    
    /**
     * Stands in the source decoder slot. It throws an Error, which callers catching only Exception
     * will not intercept.
     */
    private static class UnsupportedStreamDecoder implements ModelLoader<InputStream, File> {
        /**
         * Throws an error because there is no way to decode a {@link File} from an {@link InputStream} by
         * default.
         *
         * {@inheritDoc}
         */
        @Override
        public Resource<File> decode(InputStream source, int width, int height) {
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
