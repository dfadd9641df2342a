/*
 * Wraps a bitmap resource as a lazily built BitmapDrawable resource tied to the given Resources,
 * using LazyBitmapDrawableResource.
 */
package app.image.transcode;

import android.content.res.Resources;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public class ResourceBitmapTranscoder implements ResourceTranscoder {

    private final Resources resources;

    public ResourceBitmapTranscoder(Resources resources) {
        // A null Resources fails here with NullPointerException, at construction rather than at
        // transcode time.
        this.resources = Preconditions.checkNotNull(resources);
    }

    @Override
    public Resource transcode(Resource bitmapResource, Options options) {
        return LazyBitmapDrawableResource.obtain(resources, bitmapResource);
    }
}
