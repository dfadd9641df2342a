package app.media.strip;

import aB.b_2;

import android.net.Uri;

/**
 * Returns a b_2 handle for the upload; the flag controls whether progress is shown.
 */
public interface MediaUploader {
    b_2 upload(Uri uri, String name, boolean isProgressBarVisible);
}
