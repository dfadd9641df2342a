/*
 * Builds the ConversationDisplayPlugin for the chat conversations feature. It resolves a
 * UiLocalizator and a CoreChatInteractor from their providers and hands both to the feature
 * module's provideConversationDisplayPlugin. Nothing is cached here, so each get() yields whatever
 * the module returns for fresh arguments. Any single-instance behaviour has to come from the
 * component that wraps this factory.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor;
import com.ixbevex.chat.coreui.ui.conversations.plugin.ConversationDisplayPlugin;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConversationsFeature_Module_ProvideConversationDisplayPluginFactory implements
    Factory<ConversationDisplayPlugin> {
  private final ChatConversationsFeature.Module module;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<CoreChatInteractor> coreChatInteractorProvider;

  public ChatConversationsFeature_Module_ProvideConversationDisplayPluginFactory(
      ChatConversationsFeature.Module module, Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<CoreChatInteractor> coreChatInteractorProvider) {
    this.module = module;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.coreChatInteractorProvider = coreChatInteractorProvider;
  }

  @Override
  public ConversationDisplayPlugin get() {
    // The localizator is fetched before the interactor. Both are requested on each call rather
    // than once at construction, so neither dependency is resolved until a plugin is actually
    // needed.
    return provideConversationDisplayPlugin(module, uiLocalizatorProvider.get(), coreChatInteractorProvider.get());
  }

  public static ChatConversationsFeature_Module_ProvideConversationDisplayPluginFactory create(
      ChatConversationsFeature.Module module, Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<CoreChatInteractor> coreChatInteractorProvider) {
    return new ChatConversationsFeature_Module_ProvideConversationDisplayPluginFactory(module, uiLocalizatorProvider, coreChatInteractorProvider);
  }

  public static ConversationDisplayPlugin provideConversationDisplayPlugin(
      ChatConversationsFeature.Module instance, UiLocalizator localizator,
      CoreChatInteractor coreChatInteractor) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // injected consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationDisplayPlugin(localizator, coreChatInteractor));
  }
}
