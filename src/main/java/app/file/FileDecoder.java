/*
 * Glide decoder that passes a File through unchanged by wrapping it in a FileResource, so the
 * loader's output is the file itself rather than decoded pixels.
 */
package app.file;

import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/**
 * A simple decoder that wraps a {@link File} in a resource.
 */
public class FileDecoder implements ResourceDecoder<File, File> {
				
    /**
     * Wraps the file as given; width and height are ignored and nothing is opened.
     */
    @Override
    public Resource<File> decode(final File model, int width, int height) {
        return new FileResource(model);
    }
    
    @Override
    public String getId() {
        return "";
    }
}
