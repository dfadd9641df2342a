/*
 * Creates a ChatFileManager on top of a FileHelper: each get() takes a FileHelper from its
 * provider and asks AppModule to build the manager from it, failing if the module returns null.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.toyou.android.model.chat.ChatFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideChatFileManager$app_prodGoogleReleaseFactory implements Factory<ChatFileManager> {
  private final AppModule module;

  /**
   * Read only inside get(), so a FileHelper is not requested until a ChatFileManager is.
   */
  private final Provider<FileHelper> fileHelperProvider;

  public AppModule_ProvideChatFileManager$app_prodGoogleReleaseFactory(AppModule module,
      Provider<FileHelper> fileHelperProvider) {
    this.module = module;
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public ChatFileManager get() {
    // The factory holds no cached manager; sharing one across calls depends on the provider and
    // module, not on this class.
    return provideChatFileManager$app_prodGoogleRelease(module, fileHelperProvider.get());
  }

  public static AppModule_ProvideChatFileManager$app_prodGoogleReleaseFactory create(
      AppModule module, Provider<FileHelper> fileHelperProvider) {
    return new AppModule_ProvideChatFileManager$app_prodGoogleReleaseFactory(module, fileHelperProvider);
  }

  public static ChatFileManager provideChatFileManager$app_prodGoogleRelease(AppModule instance,
      FileHelper fileHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatFileManager$app_prodGoogleRelease(fileHelper));
  }
}
