package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.callbacks4.MediaStorage;
import chatdata.ChatFileManager;

/**
 * Builds a ChatFileManager on top of MediaStorage.
 */
public final class ChatFileManagerProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 mediaStorageProvider;

  public ChatFileManagerProviderFactory(AppModule module, h_2 mediaStorageProvider) {
    this.module = module;
    this.mediaStorageProvider = mediaStorageProvider;
  }

  public static ChatFileManagerProviderFactory create(AppModule module, h_2 mediaStorageProvider) {
    return new ChatFileManagerProviderFactory(module, mediaStorageProvider);
  }

  public static ChatFileManager provideChatFileManager(AppModule instance, MediaStorage mediaStorage) {
    return g_2.e(instance.provideFileManager(mediaStorage));
  }

  @Override
  public ChatFileManager get() {
    // The storage is fetched per call. A wrongly typed provider fails the cast before the module
    // is used.
    return provideChatFileManager(module, (MediaStorage) mediaStorageProvider.get());
  }
}
