/*
 * Sends a drawable resource to one of two delegate transcoders based on its runtime type: bitmap
 * drawables go to bitmapTranscoder, GIF drawables go to drawableTranscoder, and any other drawable
 * gives null.
 */
package app.image.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableTranscoder implements ResourceTranscoder {

    private final BitmapPool bitmapPool;

    private final ResourceTranscoder bitmapTranscoder;

    private final ResourceTranscoder drawableTranscoder;

    public DrawableTranscoder(BitmapPool bitmapPool, ResourceTranscoder bitmapTranscoder, ResourceTranscoder drawableTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.drawableTranscoder = drawableTranscoder;
    }

    private static Resource identity(Resource param) {
        return param;
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // Unchecked cast: the resource must hold a Drawable, or this throws ClassCastException.
        final Drawable drawable = (Drawable) resource.get();

        if (drawable instanceof BitmapDrawable) {
            // The bitmap is wrapped in a new BitmapResource tied to bitmapPool, so a delegate that
            // recycles its input, as BitmapCompressor does, hands this bitmap to that pool.
            return bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            // The GIF case passes the original resource through unchanged, so the delegate gets
            // the same Resource whose get returned this GifDrawable.
            return drawableTranscoder.transcode(identity(resource), options);
        }

        return null;
    }
}
