/*
 * Builds RateStorageImpl objects from a PreferencesStorage held behind a provider. get() resolves
 * that provider on every call and passes the result to newInstance, producing a new
 * RateStorageImpl each time.
 */
package com.ixbevex.corestorageimpl.model.rating;

import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateStorageImpl_Factory implements Factory<RateStorageImpl> {
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public RateStorageImpl_Factory(Provider<PreferencesStorage> preferencesStorageProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public RateStorageImpl get() {
    return newInstance(preferencesStorageProvider.get());
  }

  public static RateStorageImpl_Factory create(
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new RateStorageImpl_Factory(preferencesStorageProvider);
  }

  /**
   * Lets callers with a storage in hand skip the provider.
   */
  public static RateStorageImpl newInstance(PreferencesStorage preferencesStorage) {
    return new RateStorageImpl(preferencesStorage);
  }
}
