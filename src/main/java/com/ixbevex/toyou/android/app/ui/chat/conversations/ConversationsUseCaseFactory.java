/*
 * Provides a Notifier from the module's conversationNotifier method, which takes a ValueStream.
 * get obtains that ValueStream from firstProvider and forwards the module and the stream to the
 * static provideUseCase. Its shape matches ConversationsCacheFactory, differing only in the module
 * method called and the type returned.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.chat.conversations2.Notifier;

import app.chat.state.ValueStream;

public final class ConversationsUseCaseFactory implements Factory<Notifier> {
  private final ChatConversationsScreen.ChatConversationsModule factory;

  private final Provider<ValueStream> firstProvider;

  public ConversationsUseCaseFactory(ChatConversationsScreen.ChatConversationsModule factory,
      Provider<ValueStream> firstProvider) {
    this.factory = factory;
    this.firstProvider = firstProvider;
  }

  public static ConversationsUseCaseFactory create(
      ChatConversationsScreen.ChatConversationsModule factory,
      Provider<ValueStream> firstProvider) {
    return new ConversationsUseCaseFactory(factory, firstProvider);
  }

  public static Notifier provideUseCase(
      ChatConversationsScreen.ChatConversationsModule module, ValueStream conversationSync) {
    // Throws NullPointerException if the module returns null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(module.conversationNotifier(conversationSync));
  }

  @Override
  public Notifier get() {
    return provideUseCase(factory, firstProvider.get());
  }
}
