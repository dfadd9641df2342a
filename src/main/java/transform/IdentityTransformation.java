package transform;

import android.content.Context;

import dt.l_2;
import ft.c_2;

import java.security.MessageDigest;

public final class IdentityTransformation implements l_2 {

    /**
     * One shared instance; the constructor is private.
     */
    private static final l_2 instance = new IdentityTransformation();


    public static IdentityTransformation getInstance() {
        return (IdentityTransformation) instance;
    }

    @Override
    public c_2 transform(Context context, c_2 action, int outWidth, int outHeight) {
        // Returns the input unchanged whatever the requested width and height.
        return action;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    private IdentityTransformation() {
    }
}
