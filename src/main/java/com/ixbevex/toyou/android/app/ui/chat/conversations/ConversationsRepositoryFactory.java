/*
 * Builds a ConversationsRepository from the module's conversationRepository method and three
 * dependencies: a DateFormatter, a ChatRepository and a ProviderSet. get reads each provider once
 * per call and passes the values, in that order, to the static provideConversationRepository,
 * which rejects a null result with NullPointerException. create and the constructor take the same
 * four arguments.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import app.ui.DateFormatter;

import app.callbacks4.ProviderSet;

import app.chat4.ChatRepository;

import conversations.ConversationsRepository;

public final class ConversationsRepositoryFactory implements Factory<ConversationsRepository> {
  private final ChatConversationsScreen.ChatConversationsModule factory;

  private final Provider<DateFormatter> firstProvider;

  private final Provider<ChatRepository> secondProvider;

  private final Provider<ProviderSet> thirdProvider;

  public ConversationsRepositoryFactory(ChatConversationsScreen.ChatConversationsModule factory,
      Provider<DateFormatter> firstProvider, Provider<ChatRepository> secondProvider,
      Provider<ProviderSet> thirdProvider) {
    this.factory = factory;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static ConversationsRepositoryFactory create(
      ChatConversationsScreen.ChatConversationsModule factory,
      Provider<DateFormatter> firstProvider, Provider<ChatRepository> secondProvider,
      Provider<ProviderSet> thirdProvider) {
    return new ConversationsRepositoryFactory(factory, firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Parameter names differ from their types: userSession is the DateFormatter and
   * notificationPermission is the ProviderSet. The module receives them by position, in this
   * order.
   */
  public static ConversationsRepository provideConversationRepository(
      ChatConversationsScreen.ChatConversationsModule module, DateFormatter userSession,
      ChatRepository chatRepository, ProviderSet notificationPermission) {
    return Preconditions.checkNotNullFromProvides(module.conversationRepository(userSession, chatRepository, notificationPermission));
  }

  @Override
  public ConversationsRepository get() {
    // No result is kept, so each get asks all three providers again.
    return provideConversationRepository(factory, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
