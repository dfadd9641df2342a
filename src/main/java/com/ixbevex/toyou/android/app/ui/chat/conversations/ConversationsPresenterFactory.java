/*
 * Produces a ChatConnectionErrorHandler from the module's connectionErrorHandler method, which
 * takes a ChatRepository and an ErrorCallback. get pulls one value from each provider and passes
 * them, with the module, to the static provideConversationPresenter, which throws
 * NullPointerException if the module returns null.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.chat4.ChatRepository;

import app.error2.ChatConnectionErrorHandler;
import app.error2.ErrorCallback;

public final class ConversationsPresenterFactory implements Factory<ChatConnectionErrorHandler> {
  private final ChatConversationsScreen.ChatConversationsModule factory;

  /**
   * Supplies the ChatRepository. The ErrorCallback comes from secondProvider.
   */
  private final Provider<ChatRepository> firstProvider;

  private final Provider<ErrorCallback> secondProvider;

  public ConversationsPresenterFactory(ChatConversationsScreen.ChatConversationsModule factory,
      Provider<ChatRepository> firstProvider, Provider<ErrorCallback> secondProvider) {
    this.factory = factory;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ConversationsPresenterFactory create(
      ChatConversationsScreen.ChatConversationsModule factory,
      Provider<ChatRepository> firstProvider, Provider<ErrorCallback> secondProvider) {
    return new ConversationsPresenterFactory(factory, firstProvider, secondProvider);
  }

  public static ChatConnectionErrorHandler provideConversationPresenter(
      ChatConversationsScreen.ChatConversationsModule module, ChatRepository connectionState,
      ErrorCallback errorCallback) {
    return Preconditions.checkNotNullFromProvides(module.connectionErrorHandler(connectionState, errorCallback));
  }

  @Override
  public ChatConnectionErrorHandler get() {
    // Both providers are queried on every call, ChatRepository first and then ErrorCallback, so
    // the factory holds no result between calls.
    return provideConversationPresenter(factory, firstProvider.get(), secondProvider.get());
  }
}
