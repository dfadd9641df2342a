package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import android.content.Context;
import app.thumbnail.ThumbnailGenerator;

/**
 * Despite the class name, this supplies ThumbnailGenerator from AppModule.provideGalleryDataSource
 * given a Context.
 */
public final class ProvideStorage implements d_2<ThumbnailGenerator> {
  private final AppModule component;

  private final h_2<Context> contextProvider;

  public ProvideStorage(AppModule component, h_2<Context> contextProvider) {
    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static ProvideStorage create(AppModule component,
      h_2<Context> contextProvider) {
    return new ProvideStorage(component, contextProvider);
  }

  /**
   * The Context is passed straight through; the result goes through g_2.e before being returned.
   */
  public static ThumbnailGenerator provideStorage(AppModule component, Context context) {
    return g_2.e(component.provideGalleryDataSource(context));
  }

  @Override
  public ThumbnailGenerator get() {
    return provideStorage(component, contextProvider.get());
  }
}
