/*
 * Decoder contract: ask whether a source can be handled under given options, then decode it at a
 * requested width and height; either step may throw IOException.
 */
package app.cache2;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder {
    boolean handles(Object source, Options options) throws IOException;

    Resource decode(Object source, int width, int height, Options options) throws IOException;
}
