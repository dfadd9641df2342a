/*
 * Supplies a SupportTopic by passing a SettingScope, resolved on each get, to the module's
 * provideConversationAction.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.autosave.SettingScope;
import app.autosave.SupportTopic;

public final class TokenProvider implements Factory<SupportTopic> {
  private final ChatConversationFlowFeature.Module factory;

  private final Provider<SettingScope> tokenSourceProvider;

  public TokenProvider(ChatConversationFlowFeature.Module factory,
      Provider<SettingScope> tokenSourceProvider) {
    this.factory = factory;
    this.tokenSourceProvider = tokenSourceProvider;
  }

  public static TokenProvider create(ChatConversationFlowFeature.Module factory,
      Provider<SettingScope> tokenSourceProvider) {
    return new TokenProvider(factory, tokenSourceProvider);
  }

  public static SupportTopic provideToken(ChatConversationFlowFeature.Module instance,
      SettingScope tokenSource) {
    // Unlike most providers in this package, this result is not null-checked. Whatever
    // provideConversationAction returns, null included, goes straight to the caller of get.
    return instance.provideConversationAction(tokenSource);
  }

  @Override
  public SupportTopic get() {
    return provideToken(factory, tokenSourceProvider.get());
  }
}
