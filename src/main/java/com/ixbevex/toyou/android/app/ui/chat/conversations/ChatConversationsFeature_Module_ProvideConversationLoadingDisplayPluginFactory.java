/*
 * Provides the ConversationLoadingDisplayPlugin by calling the feature module's no-argument
 * provideConversationLoadingDisplayPlugin, with no other dependencies, and checks the result for
 * null.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import com.ixbevex.chat.coreui.ui.conversations.plugin.ConversationLoadingDisplayPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatConversationsFeature_Module_ProvideConversationLoadingDisplayPluginFactory implements
    Factory<ConversationLoadingDisplayPlugin> {
  private final ChatConversationsFeature.Module module;

  public ChatConversationsFeature_Module_ProvideConversationLoadingDisplayPluginFactory(
      ChatConversationsFeature.Module module) {
    this.module = module;
  }

  @Override
  public ConversationLoadingDisplayPlugin get() {
    // Delegating to the static method lets code that holds only the module get the same plugin
    // without building a factory. Each call invokes the module again.
    return provideConversationLoadingDisplayPlugin(module);
  }

  public static ChatConversationsFeature_Module_ProvideConversationLoadingDisplayPluginFactory create(
      ChatConversationsFeature.Module module) {
    return new ChatConversationsFeature_Module_ProvideConversationLoadingDisplayPluginFactory(module);
  }

  public static ConversationLoadingDisplayPlugin provideConversationLoadingDisplayPlugin(
      ChatConversationsFeature.Module instance) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationLoadingDisplayPlugin());
  }
}
