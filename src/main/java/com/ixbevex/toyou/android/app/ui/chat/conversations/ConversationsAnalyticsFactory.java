/*
 * Adapts the module's appScreen method to Dagger's Factory interface. get calls the static
 * provideAnalytics, which can also be called directly with any module instance.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.route.AppScreen;

public final class ConversationsAnalyticsFactory implements Factory<AppScreen> {
  private final ChatConversationsScreen.ChatConversationsModule factory;

  public ConversationsAnalyticsFactory(ChatConversationsScreen.ChatConversationsModule factory) {
    this.factory = factory;
  }

  public static ConversationsAnalyticsFactory create(
      ChatConversationsScreen.ChatConversationsModule factory) {
    return new ConversationsAnalyticsFactory(factory);
  }

  public static AppScreen provideAnalytics(
      ChatConversationsScreen.ChatConversationsModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(module.appScreen());
  }

  @Override
  public AppScreen get() {
    return provideAnalytics(factory);
  }
}
