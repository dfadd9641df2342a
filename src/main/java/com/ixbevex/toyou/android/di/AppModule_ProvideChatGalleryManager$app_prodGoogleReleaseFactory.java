/*
 * Supplies a ChatGalleryStorage built from a FileHelper: get() fetches the helper from its
 * provider, passes it to AppModule and null-checks the returned storage.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.chat.model.data.autosave.ChatGalleryStorage;
import com.ixbevex.core.model.utils.FileHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The type handed out is ChatGalleryStorage, though the factory and module method end in
 * ChatGalleryManager; code that injects it must ask for ChatGalleryStorage.
 */
public final class AppModule_ProvideChatGalleryManager$app_prodGoogleReleaseFactory implements Factory<ChatGalleryStorage> {
  private final AppModule module;

  private final Provider<FileHelper> fileHelperProvider;

  public AppModule_ProvideChatGalleryManager$app_prodGoogleReleaseFactory(AppModule module,
      Provider<FileHelper> fileHelperProvider) {
    this.module = module;
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public ChatGalleryStorage get() {
    // The FileHelper is pulled fresh on each call and the module method runs each time.
    return provideChatGalleryManager$app_prodGoogleRelease(module, fileHelperProvider.get());
  }

  public static AppModule_ProvideChatGalleryManager$app_prodGoogleReleaseFactory create(
      AppModule module, Provider<FileHelper> fileHelperProvider) {
    return new AppModule_ProvideChatGalleryManager$app_prodGoogleReleaseFactory(module, fileHelperProvider);
  }

  public static ChatGalleryStorage provideChatGalleryManager$app_prodGoogleRelease(
      AppModule instance, FileHelper fileHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatGalleryManager$app_prodGoogleRelease(fileHelper));
  }
}
