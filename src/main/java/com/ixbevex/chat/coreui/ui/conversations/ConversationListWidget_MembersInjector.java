/*
 * Sets the two plugin fields of a ConversationListWidget by plain field assignment, so those
 * fields cannot be private. There are two ways in. injectMembers pulls a value from each stored
 * Provider and writes both fields. The static inject methods take values that are already
 * resolved, and the feature component uses them after its own null checks.
 */
package com.ixbevex.chat.coreui.ui.conversations;

import com.ixbevex.chat.coreui.ui.conversations.plugin.ConversationDisplayPlugin;
import com.ixbevex.chat.coreui.ui.conversations.plugin.ConversationLoadingDisplayPlugin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationListWidget_MembersInjector implements MembersInjector<ConversationListWidget> {
  private final Provider<ConversationDisplayPlugin> conversationDisplayPluginProvider;

  private final Provider<ConversationLoadingDisplayPlugin> conversationLoadingDisplayPluginProvider;

  public ConversationListWidget_MembersInjector(
      Provider<ConversationDisplayPlugin> conversationDisplayPluginProvider,
      Provider<ConversationLoadingDisplayPlugin> conversationLoadingDisplayPluginProvider) {
    this.conversationDisplayPluginProvider = conversationDisplayPluginProvider;
    this.conversationLoadingDisplayPluginProvider = conversationLoadingDisplayPluginProvider;
  }

  public static MembersInjector<ConversationListWidget> create(
      Provider<ConversationDisplayPlugin> conversationDisplayPluginProvider,
      Provider<ConversationLoadingDisplayPlugin> conversationLoadingDisplayPluginProvider) {
    return new ConversationListWidget_MembersInjector(conversationDisplayPluginProvider, conversationLoadingDisplayPluginProvider);
  }

  @Override
  public void injectMembers(ConversationListWidget instance) {
    // Each injectMembers call asks both providers again. Injecting the same widget twice therefore
    // overwrites both fields with whatever the providers return at that moment.
    injectConversationDisplayPlugin(instance, conversationDisplayPluginProvider.get());
    injectConversationLoadingDisplayPlugin(instance, conversationLoadingDisplayPluginProvider.get());
  }

  /**
   * Because this method is static, it needs no injector instance. The value is stored exactly as
   * passed, with no null check here.
   */
  public static void injectConversationDisplayPlugin(ConversationListWidget instance,
      ConversationDisplayPlugin conversationDisplayPlugin) {
    instance.conversationDisplayPlugin = conversationDisplayPlugin;
  }

  public static void injectConversationLoadingDisplayPlugin(ConversationListWidget instance,
      ConversationLoadingDisplayPlugin conversationLoadingDisplayPlugin) {
    instance.conversationLoadingDisplayPlugin = conversationLoadingDisplayPlugin;
  }
}
