/*
 * Supplies the AppScreen from ChatConversationFeature.Module's providePayNowScreen. The screen
 * needs no dependencies, so get() only calls the static provider method, which null-checks the
 * module's result.
 */
package com.ixbevex.chat;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatConversationFeature_Module_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final ChatConversationFeature.Module module;

  public ChatConversationFeature_Module_ProvidePayNowScreenFactory(
      ChatConversationFeature.Module module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    // No provider is involved; each call goes straight to the module.
    return providePayNowScreen(module);
  }

  public static ChatConversationFeature_Module_ProvidePayNowScreenFactory create(
      ChatConversationFeature.Module module) {
    return new ChatConversationFeature_Module_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(ChatConversationFeature.Module instance) {
    // A null AppScreen from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
