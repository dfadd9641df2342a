/*
 * Supplies a SessionStore from MediaStorage. get() resolves the storage from its provider, and the
 * static method passes it to AppModule and null-checks the store. Nothing is kept between calls.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.callbacks4.MediaStorage;
import chatsdk.gateway.SessionStore;

public final class SessionStoreProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider; get() casts its value to MediaStorage.
   */
  private final Provider mediaStorageProvider;

  public SessionStoreProviderFactory(AppModule module, Provider mediaStorageProvider) {
    this.module = module;
    this.mediaStorageProvider = mediaStorageProvider;
  }

  public static SessionStoreProviderFactory create(AppModule module, Provider mediaStorageProvider) {
    return new SessionStoreProviderFactory(module, mediaStorageProvider);
  }

  public static SessionStore provideSessionStore(AppModule instance, MediaStorage mediaStorage) {
    // A null store from the module raises NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideFileUriListener(mediaStorage));
  }

  @Override
  public SessionStore get() {
    return provideSessionStore(module, (MediaStorage) mediaStorageProvider.get());
  }
}
