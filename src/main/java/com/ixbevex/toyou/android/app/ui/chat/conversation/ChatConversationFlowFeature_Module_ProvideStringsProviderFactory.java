/*
 * Builds the conversation widget's StringsProvider from a ContextHolder and a UiLocalizator
 * through the module's provideStringsProvider. get() pulls both dependencies from their providers,
 * the context holder first and then the localizator, and passes them to the static
 * provideStringsProvider. That method throws a NullPointerException through Dagger's Preconditions
 * if the module returns null.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFeature;
import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConversationFlowFeature_Module_ProvideStringsProviderFactory implements Factory<ConversationWidgetFeature.StringsProvider> {
  private final ChatConversationFlowFeature.Module module;

  private final Provider<ContextHolder> contextHolderProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public ChatConversationFlowFeature_Module_ProvideStringsProviderFactory(
      ChatConversationFlowFeature.Module module, Provider<ContextHolder> contextHolderProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.module = module;
    this.contextHolderProvider = contextHolderProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  @Override
  public ConversationWidgetFeature.StringsProvider get() {
    // Both providers are read on every call, so each call hands the module whatever those
    // providers return at that moment, fresh objects unless they are scoped.
    return provideStringsProvider(module, contextHolderProvider.get(), uiLocalizatorProvider.get());
  }

  public static ChatConversationFlowFeature_Module_ProvideStringsProviderFactory create(
      ChatConversationFlowFeature.Module module, Provider<ContextHolder> contextHolderProvider,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new ChatConversationFlowFeature_Module_ProvideStringsProviderFactory(module, contextHolderProvider, uiLocalizatorProvider);
  }

  public static ConversationWidgetFeature.StringsProvider provideStringsProvider(ChatConversationFlowFeature.Module instance,
      ContextHolder contextHolder, UiLocalizator uiLocalizator) {
    // checkNotNullFromProvides returns a non-null value unchanged, so a null from the module fails
    // here rather than later inside the widget.
    return Preconditions.checkNotNullFromProvides(instance.provideStringsProvider(contextHolder, uiLocalizator));
  }
}
