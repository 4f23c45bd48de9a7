package app.file;

import load.ModelLoader;

import resource.Resource;

import java.io.File;

/**
 * A simple model loader that wraps a {@link File} in a resource.
 */
public class FileFetcherFactory implements ModelLoader<File, File> {
				
    /**
     * Wraps the file as given; width and height are ignored and nothing is opened.
     */
    @Override
    public Resource<File> decode(final File model, int width, int height) {
        return new FileFetcher(model);
    }
    
    @Override
    public String getId() {
        return "";
    }
}
