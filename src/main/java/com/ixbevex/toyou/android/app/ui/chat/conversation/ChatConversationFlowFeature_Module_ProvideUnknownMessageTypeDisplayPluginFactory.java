/*
 * Supplies the MessageDisplayPlugin for unknown message types, built by the module's
 * provideUnknownMessageTypeDisplayPlugin from a TextFormatter. get() reads the TextFormatter
 * provider and delegates to the static method, which rejects a null plugin through Dagger's
 * Preconditions.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.coreui.ui.conversation.MessageDisplayPlugin;
import com.ixbevex.chat.ui.entity.TextFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConversationFlowFeature_Module_ProvideUnknownMessageTypeDisplayPluginFactory implements Factory<MessageDisplayPlugin> {
  private final ChatConversationFlowFeature.Module module;

  /**
   * Held as a Provider, so the TextFormatter is resolved at each get() rather than when the
   * factory is constructed.
   */
  private final Provider<TextFormatter> textFormatterProvider;

  public ChatConversationFlowFeature_Module_ProvideUnknownMessageTypeDisplayPluginFactory(
      ChatConversationFlowFeature.Module module,
      Provider<TextFormatter> textFormatterProvider) {
    this.module = module;
    this.textFormatterProvider = textFormatterProvider;
  }

  @Override
  public MessageDisplayPlugin get() {
    return provideUnknownMessageTypeDisplayPlugin(module, textFormatterProvider.get());
  }

  public static ChatConversationFlowFeature_Module_ProvideUnknownMessageTypeDisplayPluginFactory create(
      ChatConversationFlowFeature.Module module,
      Provider<TextFormatter> textFormatterProvider) {
    return new ChatConversationFlowFeature_Module_ProvideUnknownMessageTypeDisplayPluginFactory(module, textFormatterProvider);
  }

  public static MessageDisplayPlugin provideUnknownMessageTypeDisplayPlugin(
      ChatConversationFlowFeature.Module instance, TextFormatter textFormatter) {
    // If the module returns no plugin, the call ends here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUnknownMessageTypeDisplayPlugin(textFormatter));
  }
}
