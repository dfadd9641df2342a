/*
 * Produces a ChatFileManager from MediaStorage. get() resolves the storage from its provider, then
 * the static method asks AppModule for the manager and throws on a null result. Nothing is cached,
 * so each get() call reaches the module again.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.callbacks4.MediaStorage;
import com.ixbevex.toyou.android.model.chat.ChatFileManager;

public final class ChatFileManagerProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider; get() casts its value to MediaStorage, so a provider of another type fails
   * there.
   */
  private final Provider mediaStorageProvider;

  public ChatFileManagerProviderFactory(AppModule module, Provider mediaStorageProvider) {
    this.module = module;
    this.mediaStorageProvider = mediaStorageProvider;
  }

  public static ChatFileManagerProviderFactory create(AppModule module, Provider mediaStorageProvider) {
    return new ChatFileManagerProviderFactory(module, mediaStorageProvider);
  }

  public static ChatFileManager provideChatFileManager(AppModule instance, MediaStorage mediaStorage) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFileManager(mediaStorage));
  }

  @Override
  public ChatFileManager get() {
    return provideChatFileManager(module, (MediaStorage) mediaStorageProvider.get());
  }
}
