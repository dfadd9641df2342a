/*
 * Builds thumbnail loads for media store video URIs, like the image loader but with one more gate:
 * the request must also ask for the default video frame. Only then does buildLoadData return a
 * ThumbFetcher video fetcher keyed by the URI; otherwise it returns null.
 */
package app.image.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

public class MediaUriLoader implements ModelLoader {

  public static class MediaUriFactory implements ModelLoaderFactory {

    private final Context context;
    public MediaUriFactory(Context context) {
      this.context = context;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
      return new MediaUriLoader(context);
    }

    @Override
    public void teardown() {}
  }

  private final Context context;

  public MediaUriLoader(Context context) {
    // Keeps the application context rather than the one passed in.
    this.context = context.getApplicationContext();
  }

  public LoadData buildLoadDataForUri(Uri uri, int width, int height, Options options) {
    if (MediaStoreUtil.isThumbnailSize(width, height) && isFrameDefault(options)) {
      return new LoadData(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(this.context, uri));
    }
    return null;
  }

  private boolean isFrameDefault(Options options) {
    Long frame = options.get(VideoDecoder.TARGET_FRAME);
    // True only for a non-null frame equal to -1. A request for a specific frame, say 5000, gives
    // false and so no thumbnail load.
    return frame != null && frame.longValue() == -1L;
  }

  public boolean handles(Object model) {
    // A model that is not a Uri throws ClassCastException here.
    return handlesUri((Uri) model);
  }

  public LoadData buildLoadData(Object model, int width, int height, Options options) {
    return buildLoadDataForUri((Uri) model, width, height, options);
  }

  public boolean handlesUri(Uri uri) {
    return MediaStoreUtil.isMediaStoreVideoUri(uri);
  }
}
