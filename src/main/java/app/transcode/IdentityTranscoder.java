/*
 * Passes each resource through unchanged, for when the source and target types are the same.
 */
package app.transcode;

import com.bumptech.glide.load.engine.Resource;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {

    /**
     * One shared instance, since it holds no state.
     */
    public static final IdentityTranscoder<?> IDENTITY = new IdentityTranscoder<>();

    public IdentityTranscoder() {
        super();
    }

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode) {
        return toTranscode;
    }

    @Override
    public String getId() {
        return "";
    }

}
