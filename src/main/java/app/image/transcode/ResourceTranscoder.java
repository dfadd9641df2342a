/*
 * Contract for converting a resource of type Z into one of type R under the given load options.
 */
package app.image.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> {

    Resource<R> transcode(Resource<Z> resource, Options options);
}
