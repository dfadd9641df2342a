/*
 * A Key that also turns one Resource into another for a target width and height.
 */
package app.cache2;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface ImageTransformation extends Key {

    Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
