package app.transcode;

import com.bumptech.glide.util.MultiClassKey;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a from/to class pair to its transcoder. Lookups reuse one static key, so no key is
 * allocated per call.
 */
public class TranscoderRegistry {

    public static final MultiClassKey KEY = new MultiClassKey();
    public final Map<MultiClassKey, ResourceTranscoder<?, ?>> transcoders
            = new HashMap<>();

    /**
     * Returns the {@link ResourceTranscoder} for the given classes or
     * {@link IdentityTranscoder} if the given classes are equal
     * or throws a {@link IllegalArgumentException} if no registered transcoder matches.
     *
     * @param fromClass          The class to transcode from.
     * @param toClass            The class to transcode to.
     * @param <Z>                The type of resource that will be transcoded from.
     * @param <R>                The type of resource that will be transcoded to.
     */
    @SuppressWarnings("unchecked")
    public <Z, R> ResourceTranscoder<Z, R> get(Class<Z> fromClass, Class<R> toClass) {
        // Equal classes return the identity transcoder before the map is read, so a transcoder
        // registered for a same-class pair is never returned.
        if (fromClass.equals(toClass)) {
            return (ResourceTranscoder<Z, R>) IdentityTranscoder.IDENTITY;
        }
        ResourceTranscoder<Z, R> result;
        // KEY is shared and changed on every lookup. Filling it and reading the map must stay
        // inside one block under its lock, or another thread can swap the classes in between.
        synchronized (KEY) {
            KEY.set(fromClass, toClass);
            result = (ResourceTranscoder<Z, R>) transcoders.get(KEY);
        }
        if (result == null) {
            throw new IllegalArgumentException("No transcoder registered for " + fromClass + " and"
                    + " " + toClass);
        }
        return result;
    }
    /**
     * Register a new transcoder for the given classes.
     *
     * @param fromClass          The class to transcode from.
     * @param toClass            The class to transcode to.
     * @param transcoder         The transcoder to register.
     * @param <Z>                The type of resource that will be transcoded from.
     * @param <R>                The type of resource that will be transcoded to.
     */
    public <Z, R> void register(Class<Z> fromClass, Class<R> toClass,
                                                  ResourceTranscoder<Z, R> transcoder) {
        // A new key is stored because the shared KEY changes on every get. Registering the same
        // pair again replaces the earlier transcoder.
        transcoders.put(new MultiClassKey(fromClass, toClass), transcoder);
    }
}
