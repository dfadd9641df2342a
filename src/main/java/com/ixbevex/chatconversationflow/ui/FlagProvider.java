package com.ixbevex.chatconversationflow.ui;

import RA.d_2;
import RA.h_2;

import session.SessionInteractor;

/**
 * Supplies the Boolean enabled flag for both action elements from isCurrentConversation.
 */
public final class FlagProvider implements d_2<Boolean> {
  private final ChatConversationFlowFeature.Module factory;

  private final h_2<String> valueProvider;

  private final h_2<SessionInteractor> settingsProvider;

  public FlagProvider(ChatConversationFlowFeature.Module factory,
      h_2<String> valueProvider, h_2<SessionInteractor> settingsProvider) {
    this.factory = factory;
    this.valueProvider = valueProvider;
    this.settingsProvider = settingsProvider;
  }

  public static FlagProvider create(ChatConversationFlowFeature.Module factory,
      h_2<String> valueProvider, h_2<SessionInteractor> settingsProvider) {
    return new FlagProvider(factory, valueProvider, settingsProvider);
  }

  public static boolean provideFlag(ChatConversationFlowFeature.Module instance, String value,
      SessionInteractor settings) {
    // Returns a primitive, so get() boxes it and the flag is never null, as the unboxing in the
    // element factories requires.
    return instance.isCurrentConversation(value, settings);
  }

  @Override
  public Boolean get() {
    return provideFlag(factory, valueProvider.get(), settingsProvider.get());
  }
}
