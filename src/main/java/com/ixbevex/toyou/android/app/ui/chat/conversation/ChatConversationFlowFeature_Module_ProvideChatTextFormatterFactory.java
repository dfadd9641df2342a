/*
 * Produces the chat TextFormatter by passing a UiLocalizator from its provider to
 * ChatConversationFlowFeature.Module.provideChatTextFormatter and checking that the result is not
 * null. TextFormatter is also one of the inputs to ProvideMessageDisplayPluginsFactory in this
 * package, which takes a UiLocalizator as well.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.ui.entity.TextFormatter;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConversationFlowFeature_Module_ProvideChatTextFormatterFactory implements Factory<TextFormatter> {
  private final ChatConversationFlowFeature.Module module;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  public ChatConversationFlowFeature_Module_ProvideChatTextFormatterFactory(
      ChatConversationFlowFeature.Module module,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    this.module = module;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
  }

  @Override
  public TextFormatter get() {
    // A localizator is requested from the provider on every get(), and the formatter is rebuilt
    // each time by the module.
    return provideChatTextFormatter(module, uiLocalizatorProvider.get());
  }

  public static ChatConversationFlowFeature_Module_ProvideChatTextFormatterFactory create(
      ChatConversationFlowFeature.Module module,
      Provider<UiLocalizator> uiLocalizatorProvider) {
    return new ChatConversationFlowFeature_Module_ProvideChatTextFormatterFactory(module, uiLocalizatorProvider);
  }

  public static TextFormatter provideChatTextFormatter(ChatConversationFlowFeature.Module module,
      UiLocalizator uiLocalizator) {
    // Throws NullPointerException if the module returns no formatter.
    return Preconditions.checkNotNullFromProvides(module.provideChatTextFormatter(uiLocalizator));
  }
}
