/*
 * Supplies the list of MessageDisplayPlugin instances for the conversation by passing a
 * TextFormatter, a UiLocalizator and a ChatEnvironment to
 * ChatConversationFlowFeature.Module.provideMessageDisplayPlugins. TextFormatter is the type that
 * ProvideChatTextFormatterFactory in this package builds, and that factory also consumes a
 * UiLocalizator. Which plugins the list holds, and in what order, is decided by the module; this
 * factory only collects the three inputs and rejects a null list.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin;
import com.ixbevex.chat.ui.entity.TextFormatter;
import com.ixbevex.chat.ui.util.ChatEnvironment;
import com.ixbevex.coreui.ui.UiLocalizator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ChatConversationFlowFeature_Module_ProvideMessageDisplayPluginsFactory implements Factory<List<MessageDisplayPlugin>> {
  private final ChatConversationFlowFeature.Module module;

  private final Provider<TextFormatter> textFormatterProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ChatEnvironment> chatEnvironmentProvider;

  public ChatConversationFlowFeature_Module_ProvideMessageDisplayPluginsFactory(
      ChatConversationFlowFeature.Module module, Provider<TextFormatter> textFormatterProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ChatEnvironment> chatEnvironmentProvider) {
    this.module = module;
    this.textFormatterProvider = textFormatterProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.chatEnvironmentProvider = chatEnvironmentProvider;
  }

  @Override
  public List<MessageDisplayPlugin> get() {
    // The providers are called in formatter, localizator, environment order, and a new list is
    // requested from the module on every get().
    return provideMessageDisplayPlugins(module, textFormatterProvider.get(), uiLocalizatorProvider.get(), chatEnvironmentProvider.get());
  }

  /**
   * Static alternative to the constructor taking the same module and three providers.
   */
  public static ChatConversationFlowFeature_Module_ProvideMessageDisplayPluginsFactory create(
      ChatConversationFlowFeature.Module module, Provider<TextFormatter> textFormatterProvider,
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ChatEnvironment> chatEnvironmentProvider) {
    return new ChatConversationFlowFeature_Module_ProvideMessageDisplayPluginsFactory(module, textFormatterProvider, uiLocalizatorProvider, chatEnvironmentProvider);
  }

  public static List<MessageDisplayPlugin> provideMessageDisplayPlugins(
      ChatConversationFlowFeature.Module module, TextFormatter textFormatter,
      UiLocalizator uiLocalizator, ChatEnvironment chatEnvironment) {
    // NullPointerException is thrown if the module returns null; an empty list is non-null and
    // passes.
    return Preconditions.checkNotNullFromProvides(module.provideMessageDisplayPlugins(textFormatter, uiLocalizator, chatEnvironment));
  }
}
