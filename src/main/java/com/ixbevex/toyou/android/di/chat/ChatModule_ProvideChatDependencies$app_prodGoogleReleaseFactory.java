/*
 * Dagger factory for ChatBackgroundServiceFeature.Dependencies: get() first pulls an
 * ExtendedFileManager from the injected provider, then passes it to ChatModule's provide method.
 * The file manager is requested anew on every get(), so whether it is shared depends on how that
 * provider is scoped.
 */
package com.ixbevex.toyou.android.di.chat;

import com.ixbevex.chat.coreui.ChatBackgroundServiceFeature;
import com.ixbevex.chat.coreui.model.data.ExtendedFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatDependencies$app_prodGoogleReleaseFactory implements Factory<ChatBackgroundServiceFeature.Dependencies> {
  private final ChatModule module;

  private final Provider<ExtendedFileManager> fileManagerProvider;

  public ChatModule_ProvideChatDependencies$app_prodGoogleReleaseFactory(ChatModule module,
      Provider<ExtendedFileManager> fileManagerProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ChatBackgroundServiceFeature.Dependencies get() {
    return provideChatDependencies$app_prodGoogleRelease(module, fileManagerProvider.get());
  }

  public static ChatModule_ProvideChatDependencies$app_prodGoogleReleaseFactory create(
      ChatModule module, Provider<ExtendedFileManager> fileManagerProvider) {
    return new ChatModule_ProvideChatDependencies$app_prodGoogleReleaseFactory(module, fileManagerProvider);
  }

  /**
   * Static entry point usable without a factory instance; a null return from the module method
   * becomes a NullPointerException instead of a null binding.
   */
  public static ChatBackgroundServiceFeature.Dependencies provideChatDependencies$app_prodGoogleRelease(
      ChatModule instance, ExtendedFileManager fileManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatDependencies$app_prodGoogleRelease(fileManager));
  }
}
