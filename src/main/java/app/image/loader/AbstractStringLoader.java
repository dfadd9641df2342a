/*
 * Turns any model into a GlideUrl through subclass hooks and hands it to a wrapped loader.
 * buildLoadData first checks the optional ModelCache, keyed by model, width and height, and calls
 * getUrl and getHeaders only on a miss. getAlternateUrls is asked on every call, even on a cache
 * hit.
 */
package app.image.loader;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

public abstract class AbstractStringLoader implements ModelLoader {
  private final ModelLoader wrappedLoader;
  private final ModelCache modelCache;

  protected AbstractStringLoader(ModelLoader loader) {
    this(loader, null);
  }

  protected AbstractStringLoader(ModelLoader loader, ModelCache cache) {
    wrappedLoader = loader;
    modelCache = cache;
  }

  protected abstract String getUrl(
          Object model,
          int width,
          int height,
          Options options);
  @Override
  public LoadData buildLoadData(Object model, int width, int height, Options options) {
    // memory cache
    GlideUrl glideUrl = null;
    if (modelCache != null) {
      glideUrl = (GlideUrl) modelCache.get(model, width, height);
    }

    if (glideUrl == null) {
      String url = getUrl(model, width, height, options);

      // A null or empty url means no load data, and nothing is cached for it, so getUrl runs again
      // next time.
      if (TextUtils.isEmpty(url)) {
        return null;
      }

      glideUrl = new GlideUrl(url, getHeaders(model, width, height, options));

      if (modelCache != null) {
        modelCache.put(model, width, height, glideUrl);
      }
    }

    List alternateUrls = getAlternateUrls(model, width, height, options);
    LoadData ret = wrappedLoader.buildLoadData(glideUrl, width, height, options);
    // Alternate strings become extra keys on the wrapped result, which keeps its source key and
    // fetcher. A null result or an empty list returns the wrapped result unchanged.
    return ret != null && !alternateUrls.isEmpty() ? new LoadData(ret.sourceKey, toUrls(alternateUrls), ret.fetcher): ret;
  }

  /**
   * Each element is cast to String, so a list holding anything else throws ClassCastException.
   */
  private static List toUrls(Collection gu) {
    List urls = new ArrayList(gu.size());
    for (Iterator gi = gu.iterator(); gi.hasNext();) {
      GlideUrl gu2 =
              new GlideUrl((String) gi.next());
      urls.add(gu2);
    }
    return urls;
  }

  protected List getAlternateUrls(Object model, int width, int height, Options options) {
    return Collections.emptyList();
  }

  protected Headers getHeaders(Object model, int width, int height, Options options) {
    return Headers.DEFAULT;
  }
}
