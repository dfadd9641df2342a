/*
 * Dagger factory that builds LocaleStorageImpl by handing it the PreferencesStorage taken from its
 * single provider.
 */
package com.ixbevex.corestorageimpl.model.locale;

import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocaleStorageImpl_Factory implements Factory<LocaleStorageImpl> {
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public LocaleStorageImpl_Factory(Provider<PreferencesStorage> preferencesStorageProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public LocaleStorageImpl get() {
    // Asks the provider again on each call and wraps the result in a new LocaleStorageImpl, so
    // callers never share an instance through this method.
    return newInstance(preferencesStorageProvider.get());
  }

  public static LocaleStorageImpl_Factory create(
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new LocaleStorageImpl_Factory(preferencesStorageProvider);
  }

  /**
   * Direct construction for code that already holds a PreferencesStorage.
   */
  public static LocaleStorageImpl newInstance(PreferencesStorage preferencesStorage) {
    return new LocaleStorageImpl(preferencesStorage);
  }
}
