/*
 * Dagger factory that builds a MediaCache via AppModule.provideMediaAutoSaver from a
 * ChatVideosRepository; ProvideDownloader in this package produces that repository type from its
 * own inputs.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.chat.media.ChatVideosRepository;
import app.mediacache.MediaCache;

public final class ProvideMediaCache implements Factory<MediaCache> {
  private final AppModule component;

  /**
   * Resolved only inside get, so creating this factory does not build the repository.
   */
  private final Provider<ChatVideosRepository> downloadProvider;

  public ProvideMediaCache(AppModule component,
      Provider<ChatVideosRepository> downloadProvider) {
    this.component = component;
    this.downloadProvider = downloadProvider;
  }

  public static ProvideMediaCache create(AppModule component,
      Provider<ChatVideosRepository> downloadProvider) {
    return new ProvideMediaCache(component, downloadProvider);
  }

  /**
   * The repository is passed through unchanged; the result goes through Preconditions.e.
   */
  public static MediaCache provideMediaCache(AppModule component,
      ChatVideosRepository download) {
    return Preconditions.checkNotNullFromProvides(component.provideMediaAutoSaver(download));
  }

  @Override
  public MediaCache get() {
    // Each call fetches the repository and reruns the module method.
    return provideMediaCache(component, downloadProvider.get());
  }
}
