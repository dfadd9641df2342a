package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.callbacks4.ServiceProvider;
import app.thumbnail.ThumbnailGenerator;
import gallery.GalleryPageLoader;

/**
 * Despite the class name, this supplies GalleryPageLoader from AppModule.provideGalleryInteractor,
 * built from ThumbnailGenerator and ServiceProvider.
 */
public final class ProvideAnalytics implements d_2<GalleryPageLoader> {
  private final AppModule component;

  private final h_2<ThumbnailGenerator> storageProvider;

  private final h_2<ServiceProvider> optionsProvider;

  public ProvideAnalytics(AppModule component,
      h_2<ThumbnailGenerator> storageProvider,
      h_2<ServiceProvider> optionsProvider) {
    this.component = component;
    this.storageProvider = storageProvider;
    this.optionsProvider = optionsProvider;
  }

  public static ProvideAnalytics create(AppModule component,
      h_2<ThumbnailGenerator> storageProvider,
      h_2<ServiceProvider> optionsProvider) {
    return new ProvideAnalytics(component, storageProvider, optionsProvider);
  }

  /**
   * Arguments reach the module by position: storage, then options. Both values are fetched from
   * their providers on every get.
   */
  public static GalleryPageLoader provideAnalytics(AppModule component,
      ThumbnailGenerator storage, ServiceProvider options) {
    return g_2.e(component.provideGalleryInteractor(storage, options));
  }

  @Override
  public GalleryPageLoader get() {
    return provideAnalytics(component, storageProvider.get(), optionsProvider.get());
  }
}
