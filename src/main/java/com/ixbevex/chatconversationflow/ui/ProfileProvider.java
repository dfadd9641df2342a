/*
 * Builds a TextFormatter from a DateFormatter via the module's provideTextFormatter, resolving the
 * DateFormatter again each time get is called. TextFormatter is an input of both ItemListProvider
 * and MediaActionElementFactory.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.ixbevex.chat.ui.entity.TextFormatter;

import app.ui.DateFormatter;

public final class ProfileProvider implements Factory<TextFormatter> {
  private final ChatConversationFlowFeature.Module factory;

  /**
   * Carries the DateFormatter input; the same type feeds ItemListProvider and PriceProvider.
   */
  private final Provider<DateFormatter> contextProvider;

  public ProfileProvider(ChatConversationFlowFeature.Module factory,
      Provider<DateFormatter> contextProvider) {
    this.factory = factory;
    this.contextProvider = contextProvider;
  }

  public static ProfileProvider create(ChatConversationFlowFeature.Module factory,
      Provider<DateFormatter> contextProvider) {
    return new ProfileProvider(factory, contextProvider);
  }

  public static TextFormatter provideProfile(ChatConversationFlowFeature.Module instance,
      DateFormatter context) {
    // A null from provideTextFormatter is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTextFormatter(context));
  }

  @Override
  public TextFormatter get() {
    return provideProfile(factory, contextProvider.get());
  }
}
