/*
 * Fills the three injectable fields of an existing ConversationWidget: a list of
 * MessageDisplayPlugin, a single MessageDisplayPlugin for the unknown-message-type slot, and a
 * strings provider. injectMembers reads each provider once and assigns the values through the
 * static setters. Those setters write the fields directly, so the fields must be visible from this
 * package. DaggerConversationWidgetFeature_Component calls the same static setters with values
 * taken from its dependencies instead of from providers.
 */
package com.ixbevex.chat.coreui.ui.conversation;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class ConversationWidget_MembersInjector implements MembersInjector<ConversationWidget> {
    private final Provider<List<MessageDisplayPlugin>> messageDisplayPluginsProvider;

    private final Provider<MessageDisplayPlugin> unknownMessageTypeDisplayPluginProvider;

    private final Provider<ConversationWidgetFeature.StringsProvider> stringsProvider;

    public ConversationWidget_MembersInjector(
            Provider<List<MessageDisplayPlugin>> messageDisplayPluginsProvider,
            Provider<MessageDisplayPlugin> unknownMessageTypeDisplayPluginProvider,
            Provider<ConversationWidgetFeature.StringsProvider> stringsProvider) {
        this.messageDisplayPluginsProvider = messageDisplayPluginsProvider;
        this.unknownMessageTypeDisplayPluginProvider = unknownMessageTypeDisplayPluginProvider;
        this.stringsProvider = stringsProvider;
    }

    public static MembersInjector<ConversationWidget> create(
            Provider<List<MessageDisplayPlugin>> messageDisplayPluginsProvider,
            Provider<MessageDisplayPlugin> unknownMessageTypeDisplayPluginProvider,
            Provider<ConversationWidgetFeature.StringsProvider> stringsProvider) {
        return new ConversationWidget_MembersInjector(messageDisplayPluginsProvider, unknownMessageTypeDisplayPluginProvider, stringsProvider);
    }

    /**
     * Injection runs in a fixed order: plugin list, then single plugin, then strings. It
     * overwrites whatever the fields already hold, so a second call replaces them with fresh
     * provider results.
     */
    @Override
    public void injectMembers(ConversationWidget instance) {
        injectMessageDisplayPlugins(instance, messageDisplayPluginsProvider.get());
        injectUnknownMessageTypeDisplayPlugin(instance, unknownMessageTypeDisplayPluginProvider.get());
        injectStringsProvider(instance, stringsProvider.get());
    }

    public static void injectMessageDisplayPlugins(ConversationWidget instance,
            List<MessageDisplayPlugin> messageDisplayPlugins) {
        // Plain field assignment with no null check; the component wraps each argument in
        // checkNotNullFromComponent before calling.
        instance.messageDisplayPlugins = messageDisplayPlugins;
    }

    public static void injectUnknownMessageTypeDisplayPlugin(ConversationWidget instance,
            MessageDisplayPlugin unknownMessageTypeDisplayPlugin) {
        instance.unknownMessageTypeDisplayPlugin = unknownMessageTypeDisplayPlugin;
    }

    public static void injectStringsProvider(ConversationWidget instance,
            ConversationWidgetFeature.StringsProvider stringsProvider) {
        instance.stringsProvider = stringsProvider;
    }
}
