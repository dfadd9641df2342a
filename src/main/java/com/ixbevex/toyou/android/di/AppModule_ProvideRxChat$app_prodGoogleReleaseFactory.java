/*
 * Builds RxChat from a Context, a ChatFileManager and a chat Logger by calling
 * AppModule.provideRxChat$app_prodGoogleRelease. All three are held as providers and resolved in
 * that order inside get(). They are then passed to the static helper, which throws
 * NullPointerException if the module returns null.
 */
package com.ixbevex.toyou.android.di;

import android.content.Context;

import chatsdk.log.Logger;

import com.ixbevex.chat.coreui.model.data.RxChat;
import com.ixbevex.toyou.android.model.chat.ChatFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRxChat$app_prodGoogleReleaseFactory implements Factory<RxChat> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ChatFileManager> fileManagerProvider;

  /**
   * Its type is chatsdk.log.Logger, so the binding that supplies it has to match that exact class.
   */
  private final Provider<Logger> chatLoggerProvider;

  public AppModule_ProvideRxChat$app_prodGoogleReleaseFactory(AppModule module,
      Provider<Context> contextProvider, Provider<ChatFileManager> fileManagerProvider,
      Provider<Logger> chatLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.chatLoggerProvider = chatLoggerProvider;
  }

  @Override
  public RxChat get() {
    // If fileManagerProvider or chatLoggerProvider throws, the Context has already been fetched
    // but the module method is never reached.
    return provideRxChat$app_prodGoogleRelease(module, contextProvider.get(), fileManagerProvider.get(), chatLoggerProvider.get());
  }

  public static AppModule_ProvideRxChat$app_prodGoogleReleaseFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<ChatFileManager> fileManagerProvider,
      Provider<Logger> chatLoggerProvider) {
    return new AppModule_ProvideRxChat$app_prodGoogleReleaseFactory(module, contextProvider, fileManagerProvider, chatLoggerProvider);
  }

  public static RxChat provideRxChat$app_prodGoogleRelease(AppModule instance, Context context,
      ChatFileManager fileManager, Logger chatLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxChat$app_prodGoogleRelease(context, fileManager, chatLogger));
  }
}
