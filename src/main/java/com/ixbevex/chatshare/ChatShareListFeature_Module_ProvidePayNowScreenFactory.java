/*
 * Supplies the AppScreen returned by ChatShareListFeature.Module.providePayNowScreen and takes no
 * input beyond the module itself.
 */
package com.ixbevex.chatshare;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatShareListFeature_Module_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final ChatShareListFeature.Module module;

  public ChatShareListFeature_Module_ProvidePayNowScreenFactory(ChatShareListFeature.Module module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    return providePayNowScreen(module);
  }

  public static ChatShareListFeature_Module_ProvidePayNowScreenFactory create(
      ChatShareListFeature.Module module) {
    return new ChatShareListFeature_Module_ProvidePayNowScreenFactory(module);
  }

  /**
   * Each call asks the module again, and a null screen is rejected with a NullPointerException.
   */
  public static AppScreen providePayNowScreen(ChatShareListFeature.Module instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
