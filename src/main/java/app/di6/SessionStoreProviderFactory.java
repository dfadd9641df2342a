package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.callbacks4.MediaStorage;
import session.SessionStore;

/**
 * Builds a SessionStore from MediaStorage via provideFileUriListener.
 */
public final class SessionStoreProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 mediaStorageProvider;

  public SessionStoreProviderFactory(AppModule module, h_2 mediaStorageProvider) {
    this.module = module;
    this.mediaStorageProvider = mediaStorageProvider;
  }

  public static SessionStoreProviderFactory create(AppModule module, h_2 mediaStorageProvider) {
    return new SessionStoreProviderFactory(module, mediaStorageProvider);
  }

  public static SessionStore provideSessionStore(AppModule instance, MediaStorage mediaStorage) {
    return g_2.e(instance.provideFileUriListener(mediaStorage));
  }

  @Override
  public SessionStore get() {
    // The storage is resolved anew each time and cast. A mismatch throws ClassCastException.
    return provideSessionStore(module, (MediaStorage) mediaStorageProvider.get());
  }
}
