/*
 * Dagger factory that supplies the chat UI library's ResourcesProvider by delegating to
 * ChatModule.provideChaUIResourcesProvider. Nothing is cached here, so each get() call invokes the
 * module method again.
 */
package com.ixbevex.toyou.android.di.chat;

import com.ixbevex.chat.ui.ChatUILibrary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatModule_ProvideChaUIResourcesProviderFactory implements Factory<ChatUILibrary.ResourcesProvider> {
  private final ChatModule module;

  public ChatModule_ProvideChaUIResourcesProviderFactory(ChatModule module) {
    this.module = module;
  }

  @Override
  public ChatUILibrary.ResourcesProvider get() {
    return provideChaUIResourcesProvider(module);
  }

  public static ChatModule_ProvideChaUIResourcesProviderFactory create(ChatModule module) {
    return new ChatModule_ProvideChaUIResourcesProviderFactory(module);
  }

  /**
   * Fails with a NullPointerException if the module method returns null, rather than handing null
   * to the consumer.
   */
  public static ChatUILibrary.ResourcesProvider provideChaUIResourcesProvider(ChatModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideChaUIResourcesProvider());
  }
}
