/*
 * Supplies an AppScreen for the details feature by calling the module's providePayNowScreen, which
 * takes no arguments, on every get().
 */
package com.ixbevex.chat;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatGroupConversationDetailsFeature_Module_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final ChatGroupConversationDetailsFeature.Module module;

  public ChatGroupConversationDetailsFeature_Module_ProvidePayNowScreenFactory(
      ChatGroupConversationDetailsFeature.Module module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    return providePayNowScreen(module);
  }

  public static ChatGroupConversationDetailsFeature_Module_ProvidePayNowScreenFactory create(
      ChatGroupConversationDetailsFeature.Module module) {
    // Static route to the same constructor, taking the module as its only input.
    return new ChatGroupConversationDetailsFeature_Module_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(ChatGroupConversationDetailsFeature.Module instance) {
    // Throws NullPointerException if the module hands back null, so no null screen is injected.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
