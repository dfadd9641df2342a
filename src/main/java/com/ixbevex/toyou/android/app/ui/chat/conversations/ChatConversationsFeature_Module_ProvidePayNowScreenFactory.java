/*
 * Provides the AppScreen for the pay-now route from the chat conversations feature module, which
 * needs no inputs. Both get() and the static providePayNowScreen call the module and fail fast on
 * a null screen.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatConversationsFeature_Module_ProvidePayNowScreenFactory implements
    Factory<AppScreen> {
  private final ChatConversationsFeature.Module module;

  public ChatConversationsFeature_Module_ProvidePayNowScreenFactory(
      ChatConversationsFeature.Module module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    return providePayNowScreen(module);
  }

  public static ChatConversationsFeature_Module_ProvidePayNowScreenFactory create(
      ChatConversationsFeature.Module module) {
    return new ChatConversationsFeature_Module_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(ChatConversationsFeature.Module instance) {
    // Nothing is cached here; every get() asks the module anew.
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
