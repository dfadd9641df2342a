/*
 * Exposes the module's conversationsDataSource method as a Factory. get forwards to the static
 * provideDataSource, which callers may also invoke with any module instance.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import conversations.ConversationsDataSource;

public final class ConversationsDataSourceFactory implements Factory<ConversationsDataSource> {
  private final ChatConversationsScreen.ChatConversationsModule factory;

  public ConversationsDataSourceFactory(ChatConversationsScreen.ChatConversationsModule factory) {
    this.factory = factory;
  }

  public static ConversationsDataSourceFactory create(
      ChatConversationsScreen.ChatConversationsModule factory) {
    return new ConversationsDataSourceFactory(factory);
  }

  public static ConversationsDataSource provideDataSource(
      ChatConversationsScreen.ChatConversationsModule module) {
    // checkNotNullFromProvides turns a null return into a NullPointerException, so get either
    // yields a data source or throws.
    return Preconditions.checkNotNullFromProvides(module.conversationsDataSource());
  }

  @Override
  public ConversationsDataSource get() {
    return provideDataSource(factory);
  }
}
