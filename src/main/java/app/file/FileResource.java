/*
 * Holds a non-null File as a Glide resource. Recycling frees nothing, and the reported size is
 * constant, so a cache counts every entry the same.
 */
package app.file;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/**
 * A simple resource that holds a {@link File}.
 */
public class FileResource implements Resource<File> {
    public final File file;

    public FileResource(File file) {
								// Rejected here, so get() never returns null.
								if (file == null) {
												throw new NullPointerException("Data must not be null");
								}
								
        this.file = file;
    }

				@Override
				public final File get() {
						
							return file;
				}

    /**
     * The file is neither deleted nor changed when Glide recycles the resource.
     */
    @Override
    public void recycle() {
        // Do nothing.
    }


    @Override
    public final int getSize() {
        // A fixed size of 1, whatever the file's length on disk.
        return 1;
    }
}
