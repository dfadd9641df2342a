/*
 * Provider factory for the Conversation binding: get() pulls a ChatInternalInteractor from the
 * wrapped provider, passes it to the module's provideChatLogger and rejects a null result. It
 * caches nothing itself; the component wraps it in DoubleCheck, so the Conversation is built once
 * per component.
 */
package com.ixbevex.chatconversationflow.ui;

import app.chat.autosave.ChatInternalInteractor;

import chatsdk.gateway.cache.disk.Conversation;

import com.ixbevex.chatconversationflow.ui.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConversationProviderFactory implements Factory {
  private final ChatConversationFlowFeature.Module module;

  private final Provider provider;

  public ConversationProviderFactory(ChatConversationFlowFeature.Module module,
      Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Conversation get() {
    // Reads the upstream provider on each call, which with the component's uncached forwarder
    // means a fresh lookup in the parent.
    return provideConversation(module, (ChatInternalInteractor) provider.get());
  }

  public static ConversationProviderFactory create(ChatConversationFlowFeature.Module module,
      Provider provider) {
    return new ConversationProviderFactory(module, provider);
  }

  public static Conversation provideConversation(ChatConversationFlowFeature.Module module,
      ChatInternalInteractor update) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return (Conversation) Preconditions.checkNotNullFromProvides(module.provideChatLogger(update));
  }
}
