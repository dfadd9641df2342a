package com.ixbevex.chatconversationflow.ui;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import text.TextFormatter;

import app.ui.DateFormatter;

/**
 * Provides the TextFormatter shared by media elements and message renderers, built from the
 * DateFormatter.
 */
public final class ProfileProvider implements d_2<TextFormatter> {
  private final ChatConversationFlowFeature.Module factory;

  private final h_2<DateFormatter> contextProvider;

  public ProfileProvider(ChatConversationFlowFeature.Module factory,
      h_2<DateFormatter> contextProvider) {
    this.factory = factory;
    this.contextProvider = contextProvider;
  }

  public static ProfileProvider create(ChatConversationFlowFeature.Module factory,
      h_2<DateFormatter> contextProvider) {
    return new ProfileProvider(factory, contextProvider);
  }

  public static TextFormatter provideProfile(ChatConversationFlowFeature.Module instance,
      DateFormatter context) {
    // The module result is checked, so a null formatter fails at resolution and not at first use.
    return g_2.e(instance.provideTextFormatter(context));
  }

  @Override
  public TextFormatter get() {
    return provideProfile(factory, contextProvider.get());
  }
}
