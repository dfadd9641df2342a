package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.chat.media.ChatVideosRepository;
import app.mediacache.MediaCache;

/**
 * Despite the class name, this supplies MediaCache from AppModule.provideMediaAutoSaver, built on
 * the ChatVideosRepository from downloadProvider.
 */
public final class ProvideMediaCache implements d_2<MediaCache> {
  private final AppModule component;

  private final h_2<ChatVideosRepository> downloadProvider;

  public ProvideMediaCache(AppModule component,
      h_2<ChatVideosRepository> downloadProvider) {
    this.component = component;
    this.downloadProvider = downloadProvider;
  }

  public static ProvideMediaCache create(AppModule component,
      h_2<ChatVideosRepository> downloadProvider) {
    return new ProvideMediaCache(component, downloadProvider);
  }

  /**
   * The repository is passed through unchanged; the result goes through g_2.e.
   */
  public static MediaCache provideMediaCache(AppModule component,
      ChatVideosRepository download) {
    return g_2.e(component.provideMediaAutoSaver(download));
  }

  @Override
  public MediaCache get() {
    return provideMediaCache(component, downloadProvider.get());
  }
}
