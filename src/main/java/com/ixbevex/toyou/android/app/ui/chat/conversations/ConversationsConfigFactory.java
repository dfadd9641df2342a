/*
 * Adapts the module's valueStream method to Dagger's Factory interface. ConversationsCacheFactory
 * and ConversationsUseCaseFactory receive ValueStream through their providers. get delegates to
 * the static provideConfig.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.chat.state.ValueStream;

public final class ConversationsConfigFactory implements Factory<ValueStream> {
  private final ChatConversationsScreen.ChatConversationsModule factory;

  public ConversationsConfigFactory(ChatConversationsScreen.ChatConversationsModule factory) {
    this.factory = factory;
  }

  public static ConversationsConfigFactory create(
      ChatConversationsScreen.ChatConversationsModule factory) {
    return new ConversationsConfigFactory(factory);
  }

  public static ValueStream provideConfig(
      ChatConversationsScreen.ChatConversationsModule module) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.valueStream());
  }

  @Override
  public ValueStream get() {
    return provideConfig(factory);
  }
}
