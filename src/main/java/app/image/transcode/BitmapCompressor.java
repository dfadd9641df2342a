/*
 * Encodes a decoded bitmap into a byte array using a fixed compress format and quality, recycles
 * the source resource, and wraps the bytes in a ByteArrayFetcher resource.
 */
package app.image.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;

import data.ByteArrayFetcher;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

public class BitmapCompressor implements ResourceTranscoder<Bitmap, byte[]> {

    private final Bitmap.CompressFormat format;

    private final int quality;

    public BitmapCompressor() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapCompressor(Bitmap.CompressFormat compressFormat, int quality) {
        this.format = compressFormat;
        this.quality = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> bitmapResource, Options options) {
        final var stream = new ByteArrayOutputStream();
        bitmapResource.get().compress(format, quality, stream);
        // Recycling comes only after compress has finished reading the bitmap; callers must not
        // use bitmapResource once transcode returns.
        bitmapResource.recycle();
        return new ByteArrayFetcher(stream.toByteArray());
    }
}
