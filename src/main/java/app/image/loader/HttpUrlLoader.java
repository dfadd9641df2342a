package app.image.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Loads {@link GlideUrl} models through an {@link HttpUrlFetcher} using the configured timeout.
 */
public class HttpUrlLoader implements ModelLoader {

  /** The default factory for {@link HttpUrlLoader}s. */
  public static class Factory implements ModelLoaderFactory {
    /**
     * One cache per factory, shared by every loader it builds.
     */
    private final ModelCache cache = new ModelCache(500L);


    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
      return new HttpUrlLoader(cache);
    }

    @Override
    public void teardown() {}

  }

  /**
   * memory pairs this key with 2500, and that value is passed to each fetcher as its timeout.
   */
  public static final Option TIMEOUT =
      Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

  private final ModelCache modelCache;

  public HttpUrlLoader(ModelCache cache) {

    modelCache = cache;
  }

  public LoadData buildLoadDataForUrl(GlideUrl gu, int width, int height, Options options) {
    // Width and height are fixed at 0, so equal URLs share one entry whatever the size requested,
    // and the first instance seen is reused.
    if (modelCache != null) {
      // Reuse the url cached for this model, or cache the model itself.
      GlideUrl cached = (GlideUrl) modelCache.get(gu, 0, 0);
      if (cached == null) {
        modelCache.put(gu, 0, 0, gu);
      } else {
        gu = cached;
      }
    }
    // Assumes the option resolves to an Integer. A null would throw on unboxing.
    int timeout = ((Integer) options.get(TIMEOUT)).intValue();
    return new LoadData(gu, new HttpUrlFetcher(gu, timeout));
  }

  @Override
  public boolean handles(Object model) {
    return handlesUrl((GlideUrl) model);
  }

  @Override
  public LoadData buildLoadData(Object model, int width, int height, Options options) {
    return buildLoadDataForUrl((GlideUrl) model, width, height, options);
  }

  /**
   * Accepts every GlideUrl.
   */
  public boolean handlesUrl(GlideUrl model) {
    return true;
  }
}
