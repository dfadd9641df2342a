/*
 * Dagger factory that yields a ThumbnailGenerator from AppModule.provideGalleryDataSource, given
 * an Android Context; ThumbnailGenerator is also an input type of ProvideAnalytics and
 * ProvideRequestHandler in this package.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;
import app.thumbnail.ThumbnailGenerator;

public final class ProvideStorage implements Factory<ThumbnailGenerator> {
  private final AppModule component;

  private final Provider<Context> contextProvider;

  public ProvideStorage(AppModule component, Provider<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static ProvideStorage create(AppModule component,
      Provider<Context> contextProvider) {
    return new ProvideStorage(component, contextProvider);
  }

  /**
   * The Context is passed straight through; the result goes through Preconditions.e before being returned.
   */
  public static ThumbnailGenerator provideStorage(AppModule component, Context context) {
    return Preconditions.checkNotNullFromProvides(component.provideGalleryDataSource(context));
  }

  @Override
  public ThumbnailGenerator get() {
    // The Context is resolved per call and the module runs again each time; this class keeps no
    // ThumbnailGenerator.
    return provideStorage(component, contextProvider.get());
  }
}
