/*
 * Obtains a ChatPermissionResolver from the module's no-argument providePermissionResolver and
 * throws NullPointerException if it returns null. ChatPermissionResolver is the input type of
 * ProvideChatPermissionResolverFactory, which hands it back as a PermissionResolver.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatConversationFlowFeature_Module_ProvidePermissionResolverFactory implements Factory<ChatPermissionResolver> {
  private final ChatConversationFlowFeature.Module module;

  public ChatConversationFlowFeature_Module_ProvidePermissionResolverFactory(
      ChatConversationFlowFeature.Module module) {
    this.module = module;
  }

  @Override
  public ChatPermissionResolver get() {
    // Each call goes to the module again; no resolver is held by this factory.
    return providePermissionResolver(module);
  }

  public static ChatConversationFlowFeature_Module_ProvidePermissionResolverFactory create(
      ChatConversationFlowFeature.Module module) {
    return new ChatConversationFlowFeature_Module_ProvidePermissionResolverFactory(module);
  }

  public static ChatPermissionResolver providePermissionResolver(
      ChatConversationFlowFeature.Module module) {
    return Preconditions.checkNotNullFromProvides(module.providePermissionResolver());
  }
}
