/*
 * Exposes the module's settingsDialogListener method, which takes a ConversationEventRelay, as the
 * static provideNavigator, which rejects a null result.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.chat.conversations.ConversationEventRelay;

import app.orders.listener.SettingsDialogView;

/**
 * The class is abstract and can't be instantiated directly, so it is used through
 * provideNavigator.
 */
public abstract class ConversationsNavigatorFactory implements Factory<SettingsDialogView.SettingsDialogListener> {
  public static SettingsDialogView.SettingsDialogListener provideNavigator(
      ChatConversationsScreen.ChatConversationsModule module, ConversationEventRelay manager) {
    return Preconditions.checkNotNullFromProvides(module.settingsDialogListener(manager));
  }
}
