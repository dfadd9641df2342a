/*
 * Supplies a String by calling the module's provideConversationId with a SettingScope and a
 * SessionInteractor, both taken from their providers at each get.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.autosave.SettingScope;

import com.ixbevex.core.model.interactor.session.SessionInteractor;

public final class LabelProvider implements Factory<String> {
  private final ChatConversationFlowFeature.Module factory;

  private final Provider<SettingScope> keyProvider;

  private final Provider<SessionInteractor> localeProvider;

  public LabelProvider(ChatConversationFlowFeature.Module factory,
      Provider<SettingScope> keyProvider, Provider<SessionInteractor> localeProvider) {
    this.factory = factory;
    this.keyProvider = keyProvider;
    this.localeProvider = localeProvider;
  }

  public static LabelProvider create(ChatConversationFlowFeature.Module factory,
      Provider<SettingScope> keyProvider, Provider<SessionInteractor> localeProvider) {
    return new LabelProvider(factory, keyProvider, localeProvider);
  }

  public static String provideLabel(ChatConversationFlowFeature.Module instance,
      SettingScope key, SessionInteractor locale) {
    // Fails with a NullPointerException if provideConversationId returns null; an empty String is
    // returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationId(key, locale));
  }

  @Override
  public String get() {
    // Recomputed on every call, so each get reflects the SettingScope and SessionInteractor its
    // providers give at that time.
    return provideLabel(factory, keyProvider.get(), localeProvider.get());
  }
}
