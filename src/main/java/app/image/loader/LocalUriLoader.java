/*
 * Builds thumbnail loads for media store image URIs. The factory passes its Context to each loader
 * it builds. buildLoadData returns a ThumbFetcher-backed LoadData keyed by the URI only when the
 * requested size counts as a thumbnail size.
 */
package app.image.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

public class LocalUriLoader implements ModelLoader {

  public static class LocalUriFactory implements ModelLoaderFactory {

    private final Context context;
    public LocalUriFactory(Context context) {

      this.context = context;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
      return new LocalUriLoader(context);
    }

    @Override
    public void teardown() {}
  }

  private final Context context;

  public LocalUriLoader(Context context) {
    // Keeps the application context, so the loader does not hold a shorter-lived Context that was
    // passed in.
    this.context = context.getApplicationContext();
  }

  public LoadData buildLoadDataForUri(Uri uri, int width, int height, Options options) {
    if (MediaStoreUtil.isThumbnailSize(width, height)) {
      return new LoadData(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri));
    }
    // Sizes that are not thumbnail sizes get null, so this loader builds nothing for them.
    return null;
  }

  public boolean handles(Object model) {
    // A model that is not a Uri throws ClassCastException here.
    return handlesUri((Uri) model);
  }

  public LoadData buildLoadData(Object model, int width, int height, Options options) {
    return buildLoadDataForUri((Uri) model, width, height, options);
  }

  public boolean handlesUri(Uri uri) {
    return MediaStoreUtil.isMediaStoreImageUri(uri);
  }
}
