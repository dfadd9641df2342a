/*
 * Turns a GIF drawable resource into a byte-array resource: the GifDrawable's buffer is read,
 * turned into a byte array with ByteBufferUtil.toBytes and wrapped in a ByteArrayFetcher, while
 * gifDrawableResource itself is left as it is.
 */
package app.image.transcode;

import com.bumptech.glide.load.Options;

import data.ByteArrayFetcher;

import com.bumptech.glide.load.engine.Resource;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.ByteBufferUtil;

public class ByteBufferTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> gifDrawableResource, Options options) {
        GifDrawable gifData = gifDrawableResource.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        return new ByteArrayFetcher(ByteBufferUtil.toBytes(byteBuffer));
    }
}
