package com.ixbevex.chatconversationflow.ui;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import app.autosave.SettingScope;

import session.SessionInteractor;

/**
 * Provides the String binding consumed by the location and media elements and by FlagProvider,
 * built from provideConversationId.
 */
public final class LabelProvider implements d_2<String> {
  private final ChatConversationFlowFeature.Module factory;

  private final h_2<SettingScope> keyProvider;

  private final h_2<SessionInteractor> localeProvider;

  public LabelProvider(ChatConversationFlowFeature.Module factory,
      h_2<SettingScope> keyProvider, h_2<SessionInteractor> localeProvider) {
    this.factory = factory;
    this.keyProvider = keyProvider;
    this.localeProvider = localeProvider;
  }

  public static LabelProvider create(ChatConversationFlowFeature.Module factory,
      h_2<SettingScope> keyProvider, h_2<SessionInteractor> localeProvider) {
    return new LabelProvider(factory, keyProvider, localeProvider);
  }

  public static String provideLabel(ChatConversationFlowFeature.Module instance,
      SettingScope key, SessionInteractor locale) {
    // The module result is checked, so an absent id fails here instead of reaching FlagProvider or
    // the elements.
    return g_2.e(instance.provideConversationId(key, locale));
  }

  @Override
  public String get() {
    return provideLabel(factory, keyProvider.get(), localeProvider.get());
  }
}
