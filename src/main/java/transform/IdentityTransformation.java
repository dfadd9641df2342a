/*
 * Glide transformation that returns the given resource unchanged, shared as one instance through
 * getInstance because the constructor is private.
 */
package transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {

    private static final Transformation instance = new IdentityTransformation();


    public static IdentityTransformation getInstance() {
        return (IdentityTransformation) instance;
    }

    @Override
    public Resource transform(Context context, Resource action, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored and the same Resource object comes back.
        return action;
    }

    /**
     * Nothing is written to the digest, so this transformation adds nothing to the disk cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    private IdentityTransformation() {
    }
}
