/*
 * Dagger factory that builds a GalleryPageLoader by handing a ThumbnailGenerator and a
 * ServiceProvider to AppModule.provideGalleryInteractor. The constructor and create only store the
 * module and the two providers; the work happens in get, which resolves both dependencies and
 * delegates to the static provideAnalytics.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.callbacks4.ServiceProvider;
import app.thumbnail.ThumbnailGenerator;
import gallery.GalleryPageLoader;

public final class ProvideAnalytics implements Factory<GalleryPageLoader> {
  private final AppModule component;

  private final Provider<ThumbnailGenerator> storageProvider;

  private final Provider<ServiceProvider> optionsProvider;

  public ProvideAnalytics(AppModule component,
      Provider<ThumbnailGenerator> storageProvider,
      Provider<ServiceProvider> optionsProvider) {
    this.component = component;
    this.storageProvider = storageProvider;
    this.optionsProvider = optionsProvider;
  }

  public static ProvideAnalytics create(AppModule component,
      Provider<ThumbnailGenerator> storageProvider,
      Provider<ServiceProvider> optionsProvider) {
    return new ProvideAnalytics(component, storageProvider, optionsProvider);
  }

  public static GalleryPageLoader provideAnalytics(AppModule component,
      ThumbnailGenerator storage, ServiceProvider options) {
    // Storage goes first and options second, matching provideGalleryInteractor's parameters; a
    // null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideGalleryInteractor(storage, options));
  }

  @Override
  public GalleryPageLoader get() {
    return provideAnalytics(component, storageProvider.get(), optionsProvider.get());
  }
}
