/*
 * Provides a CoreChatInteractor derived from a ChatInteractor: get() fetches the ChatInteractor,
 * asks AppModule to turn it into a CoreChatInteractor and returns the result only if non-null.
 */
package com.ixbevex.toyou.android.di;

import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;
import com.ixbevex.chat.model.interactor.ChatInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCoreChatInteractor$app_prodGoogleReleaseFactory implements Factory<CoreChatInteractor> {
  private final AppModule module;

  /**
   * Queried on every get(); the ChatInteractor instance passed on is whatever this provider
   * returns at that moment.
   */
  private final Provider<ChatInteractor> chatInteractorProvider;

  public AppModule_ProvideCoreChatInteractor$app_prodGoogleReleaseFactory(AppModule module,
      Provider<ChatInteractor> chatInteractorProvider) {
    this.module = module;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public CoreChatInteractor get() {
    return provideCoreChatInteractor$app_prodGoogleRelease(module, chatInteractorProvider.get());
  }

  public static AppModule_ProvideCoreChatInteractor$app_prodGoogleReleaseFactory create(
      AppModule module, Provider<ChatInteractor> chatInteractorProvider) {
    return new AppModule_ProvideCoreChatInteractor$app_prodGoogleReleaseFactory(module, chatInteractorProvider);
  }

  public static CoreChatInteractor provideCoreChatInteractor$app_prodGoogleRelease(
      AppModule instance, ChatInteractor chatInteractor) {
    // Callers holding a module and a ChatInteractor can call this without the factory; a null from
    // the module method makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreChatInteractor$app_prodGoogleRelease(chatInteractor));
  }
}
