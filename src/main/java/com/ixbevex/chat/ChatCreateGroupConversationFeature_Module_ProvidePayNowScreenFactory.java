/*
 * Provides the AppScreen from ChatCreateGroupConversationFeature.Module's providePayNowScreen for
 * a Dagger graph. The module method takes no arguments, so get() just calls the static provider
 * method, which rejects a null screen.
 */
package com.ixbevex.chat;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatCreateGroupConversationFeature_Module_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final ChatCreateGroupConversationFeature.Module module;

  /**
   * Only the module is stored, since building the screen needs no other dependency.
   */
  public ChatCreateGroupConversationFeature_Module_ProvidePayNowScreenFactory(
      ChatCreateGroupConversationFeature.Module module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    // Calls the module on each request; any reuse of one AppScreen is up to the module or the
    // scope.
    return providePayNowScreen(module);
  }

  public static ChatCreateGroupConversationFeature_Module_ProvidePayNowScreenFactory create(
      ChatCreateGroupConversationFeature.Module module) {
    return new ChatCreateGroupConversationFeature_Module_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(ChatCreateGroupConversationFeature.Module instance) {
    // A null screen from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
