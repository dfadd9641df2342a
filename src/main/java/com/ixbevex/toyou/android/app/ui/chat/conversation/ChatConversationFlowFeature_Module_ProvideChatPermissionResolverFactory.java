/*
 * Exposes a ChatPermissionResolver under the PermissionResolver type through
 * ChatConversationFlowFeature.Module.provideChatPermissionResolver. get() takes a resolver from
 * its provider, passes it to the module and returns the module's result after a null check.
 * ChatPermissionResolver is the type that ProvidePermissionResolverFactory in this package
 * returns.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.ui.newmessage.media.PermissionResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConversationFlowFeature_Module_ProvideChatPermissionResolverFactory implements Factory<PermissionResolver> {
  private final ChatConversationFlowFeature.Module module;

  private final Provider<ChatPermissionResolver> chatPermissionResolverProvider;

  public ChatConversationFlowFeature_Module_ProvideChatPermissionResolverFactory(
      ChatConversationFlowFeature.Module module,
      Provider<ChatPermissionResolver> chatPermissionResolverProvider) {
    this.module = module;
    this.chatPermissionResolverProvider = chatPermissionResolverProvider;
  }

  @Override
  public PermissionResolver get() {
    // A resolver is requested from the provider on every call; this factory caches nothing.
    return provideChatPermissionResolver(module, chatPermissionResolverProvider.get());
  }

  public static ChatConversationFlowFeature_Module_ProvideChatPermissionResolverFactory create(
      ChatConversationFlowFeature.Module module,
      Provider<ChatPermissionResolver> chatPermissionResolverProvider) {
    return new ChatConversationFlowFeature_Module_ProvideChatPermissionResolverFactory(module, chatPermissionResolverProvider);
  }

  public static PermissionResolver provideChatPermissionResolver(
      ChatConversationFlowFeature.Module module, ChatPermissionResolver chatPermissionResolver) {
    // A null from the module raises NullPointerException here instead of reaching code that asked
    // for a PermissionResolver.
    return Preconditions.checkNotNullFromProvides(module.provideChatPermissionResolver(chatPermissionResolver));
  }
}
