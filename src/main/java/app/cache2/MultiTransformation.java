/*
 * Chains several image transformations into one, running each on the previous one's output and
 * recycling intermediate resources along the way. Equality, hash and the disk cache key all derive
 * from the ordered list, so the same transformations in another order form a different key.
 */
package app.cache2;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class MultiTransformation implements ImageTransformation {

    private final Collection transformations;

    public MultiTransformation(ImageTransformation... imageTransformationArr) {
        // An empty chain is rejected up front, so transform always applies at least one step.
        if (imageTransformationArr.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList wraps the array rather than copying it, giving a fixed-size list in the
        // order passed.
        this.transformations = Arrays.asList(imageTransformationArr);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MultiTransformation) {
            return this.transformations.equals(((MultiTransformation) obj).transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.transformations.hashCode();
    }

    @Override
    public Resource transform(Context context, Resource resource, int widthPx, int heightPx) {
        Iterator it = this.transformations.iterator();
        Resource result = resource;
        while (it.hasNext()) {
            // Each step receives the prior step's output; with A then B, B sees A's result, and
            // the caller's original resource is never recycled here.
            Resource transformed = ((ImageTransformation) it.next()).transform(context, result, widthPx, heightPx);
            // Intermediate results that are neither the input nor the new output are no longer needed.
            if (!(result == null || result.equals(resource) || result.equals(transformed))) {
                result.recycle();
            }
            result = transformed;
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        // Digest order follows list order, so reordering the transformations changes the resulting
        // disk cache key.
        Iterator it = this.transformations.iterator();
        while (it.hasNext()) {
            ((ImageTransformation) it.next()).updateDiskCacheKey(digest);
        }
    }
}
