/*
 * Answers a yes/no question through the module's isCurrentConversation, using a String and a
 * SessionInteractor taken from their providers on each get.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.ixbevex.core.model.interactor.session.SessionInteractor;

public final class FlagProvider implements Factory<Boolean> {
  private final ChatConversationFlowFeature.Module factory;

  private final Provider<String> valueProvider;

  private final Provider<SessionInteractor> settingsProvider;

  public FlagProvider(ChatConversationFlowFeature.Module factory,
      Provider<String> valueProvider, Provider<SessionInteractor> settingsProvider) {
    this.factory = factory;
    this.valueProvider = valueProvider;
    this.settingsProvider = settingsProvider;
  }

  public static FlagProvider create(ChatConversationFlowFeature.Module factory,
      Provider<String> valueProvider, Provider<SessionInteractor> settingsProvider) {
    return new FlagProvider(factory, valueProvider, settingsProvider);
  }

  public static boolean provideFlag(ChatConversationFlowFeature.Module instance, String value,
      SessionInteractor settings) {
    // Unlike the other providers here, this result has no null check; it is a primitive boolean,
    // so it cannot be null.
    return instance.isCurrentConversation(value, settings);
  }

  @Override
  public Boolean get() {
    // Boxed to Boolean on return; the value is recomputed on every call rather than stored.
    return provideFlag(factory, valueProvider.get(), settingsProvider.get());
  }
}
