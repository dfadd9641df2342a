/*
 * Supplies the AppScreen from ChatCreatePeerToPeerConversationFeature.Module's
 * providePayNowScreen. get() has no dependencies to resolve and just calls the static provider
 * method, which null-checks the screen the module returns.
 */
package com.ixbevex.chat;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatCreatePeerToPeerConversationFeature_Module_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final ChatCreatePeerToPeerConversationFeature.Module module;

  /**
   * Stores only the module, since the screen method needs no other inputs.
   */
  public ChatCreatePeerToPeerConversationFeature_Module_ProvidePayNowScreenFactory(
      ChatCreatePeerToPeerConversationFeature.Module module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    // Delegates to the module each time, so this factory never caches the AppScreen.
    return providePayNowScreen(module);
  }

  public static ChatCreatePeerToPeerConversationFeature_Module_ProvidePayNowScreenFactory create(
      ChatCreatePeerToPeerConversationFeature.Module module) {
    return new ChatCreatePeerToPeerConversationFeature_Module_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(
      ChatCreatePeerToPeerConversationFeature.Module instance) {
    // A null screen from the module produces a NullPointerException instead of a null injection.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
