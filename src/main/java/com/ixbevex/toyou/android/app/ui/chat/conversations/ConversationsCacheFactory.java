/*
 * Provides an Observable from the module's conversationCache method, which takes a ValueStream.
 * get resolves that ValueStream from the provider and passes the module and the stream to the
 * static provideCache.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

import app.chat.state.ValueStream;

public final class ConversationsCacheFactory implements Factory<Observable> {
  private final ChatConversationsScreen.ChatConversationsModule factory;

  /**
   * The provider is queried on every get. The factory keeps no ValueStream and adds no caching, so
   * any reuse depends on the provider passed in.
   */
  private final Provider<ValueStream> firstProvider;

  public ConversationsCacheFactory(ChatConversationsScreen.ChatConversationsModule factory,
      Provider<ValueStream> firstProvider) {
    this.factory = factory;
    this.firstProvider = firstProvider;
  }

  public static ConversationsCacheFactory create(
      ChatConversationsScreen.ChatConversationsModule factory,
      Provider<ValueStream> firstProvider) {
    return new ConversationsCacheFactory(factory, firstProvider);
  }

  public static Observable provideCache(ChatConversationsScreen.ChatConversationsModule module,
      ValueStream conversationSync) {
    // A null result from the module fails here.
    return Preconditions.checkNotNullFromProvides(module.conversationCache(conversationSync));
  }

  @Override
  public Observable get() {
    return provideCache(factory, firstProvider.get());
  }
}
