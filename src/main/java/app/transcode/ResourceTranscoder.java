/*
 * Contract for turning a resource of one type into another, with an id.
 */
package app.transcode;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> {

    Resource<R> transcode(Resource<Z> toTranscode);

    String getId();
}
