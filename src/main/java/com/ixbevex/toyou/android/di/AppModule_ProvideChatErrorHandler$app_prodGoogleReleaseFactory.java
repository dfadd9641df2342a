/*
 * Adapts the app's general ErrorHandler into a ChatErrorHandler: get() fetches an ErrorHandler
 * from its provider, passes it to AppModule's provider method and returns the module's result
 * after a null check.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideChatErrorHandler$app_prodGoogleReleaseFactory implements Factory<ChatErrorHandler> {
  private final AppModule module;

  /**
   * Queried on every get(), so the ErrorHandler handed to the module is whatever this provider
   * returns at that moment.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  public AppModule_ProvideChatErrorHandler$app_prodGoogleReleaseFactory(AppModule module,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ChatErrorHandler get() {
    // No result is stored; a second get() asks the provider and the module again.
    return provideChatErrorHandler$app_prodGoogleRelease(module, errorHandlerProvider.get());
  }

  public static AppModule_ProvideChatErrorHandler$app_prodGoogleReleaseFactory create(
      AppModule module, Provider<ErrorHandler> errorHandlerProvider) {
    return new AppModule_ProvideChatErrorHandler$app_prodGoogleReleaseFactory(module, errorHandlerProvider);
  }

  /**
   * A null from the module method causes NullPointerException from checkNotNullFromProvides rather
   * than a null ChatErrorHandler.
   */
  public static ChatErrorHandler provideChatErrorHandler$app_prodGoogleRelease(AppModule instance,
      ErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatErrorHandler$app_prodGoogleRelease(errorHandler));
  }
}
