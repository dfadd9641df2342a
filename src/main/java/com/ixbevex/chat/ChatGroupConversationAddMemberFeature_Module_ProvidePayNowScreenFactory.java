/*
 * Supplies an AppScreen by calling the module's providePayNowScreen, which takes no other
 * dependencies; each get() invokes the module again.
 */
package com.ixbevex.chat;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatGroupConversationAddMemberFeature_Module_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final ChatGroupConversationAddMemberFeature.Module module;

  public ChatGroupConversationAddMemberFeature_Module_ProvidePayNowScreenFactory(
      ChatGroupConversationAddMemberFeature.Module module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    return providePayNowScreen(module);
  }

  public static ChatGroupConversationAddMemberFeature_Module_ProvidePayNowScreenFactory create(
      ChatGroupConversationAddMemberFeature.Module module) {
    // Equivalent to the constructor; lets callers build the factory through a static method.
    return new ChatGroupConversationAddMemberFeature_Module_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(
      ChatGroupConversationAddMemberFeature.Module instance) {
    // A null screen from the module surfaces as a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
