package app.image.loader;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A simple adapter that can load a {@link java.net.URL} by converting it into a
 * {@link GlideUrl} and redelegating the load.
 */
public class UrlWrapperLoader implements ModelLoader {
  /**
   * The default factory for {@link UrlWrapperLoader}.
   */
  public static class UrlFactory implements ModelLoaderFactory {

    @Override
    public ModelLoader build(MultiModelLoaderFactory factories) {
      // The delegate is whatever the registry builds for GlideUrl to InputStream, so caching,
      // headers and fetching all come from it.
      return new UrlWrapperLoader(
              factories.build(GlideUrl.class, InputStream.class));
    }


    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  private final ModelLoader wrappedLoader;

  public UrlWrapperLoader(ModelLoader loader) {
    wrappedLoader = loader;
  }

  public LoadData buildLoadDataForUrl(URL url, int width, int height, Options options) {
    // Wraps each URL in a new GlideUrl. Width, height and options pass through unchanged.
    return wrappedLoader.buildLoadData(new GlideUrl(url), width, height, options);
  }

  public boolean handles(Object model) {
    return handlesUrl((URL) model);
  }

  public LoadData buildLoadData(Object model, int width, int height, Options options) {
    return buildLoadDataForUrl((URL) model, width, height, options);
  }

  /**
   * Accepts every URL.
   */
  public boolean handlesUrl(URL url) {
    return true;
  }
}
