package app.media.strip;

import io.reactivex.Completable;

import android.net.Uri;

/**
 * Returns a Completable handle for the upload; the flag controls whether progress is shown.
 */
public interface MediaUploader {
    Completable upload(Uri uri, String name, boolean isProgressBarVisible);
}
