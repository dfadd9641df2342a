/*
 * Builds PushTokenStorageImpl objects from a PreferencesStorage supplied by the held provider.
 * Each get() call asks the provider again and constructs a new PushTokenStorageImpl, so sharing of
 * the underlying storage is left to the provider's scope.
 */
package com.ixbevex.corestorageimpl.model.pushtoken;

import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushTokenStorageImpl_Factory implements Factory<PushTokenStorageImpl> {
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public PushTokenStorageImpl_Factory(Provider<PreferencesStorage> preferencesStorageProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public PushTokenStorageImpl get() {
    return newInstance(preferencesStorageProvider.get());
  }

  public static PushTokenStorageImpl_Factory create(
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new PushTokenStorageImpl_Factory(preferencesStorageProvider);
  }

  /**
   * Static construction path for callers that already hold a storage.
   */
  public static PushTokenStorageImpl newInstance(PreferencesStorage preferencesStorage) {
    return new PushTokenStorageImpl(preferencesStorage);
  }
}
