/*
 * Dagger factory for InstallationIdStorageImpl that resolves a PreferencesStorage from its
 * provider and passes it to the constructor.
 */
package com.ixbevex.corestorageimpl.model.installationid;

import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationIdStorageImpl_Factory implements Factory<InstallationIdStorageImpl> {
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public InstallationIdStorageImpl_Factory(Provider<PreferencesStorage> preferencesStorageProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public InstallationIdStorageImpl get() {
    // The provider is read at each get() rather than when the factory is built, so the dependency
    // is fetched lazily and every call constructs a separate InstallationIdStorageImpl.
    return newInstance(preferencesStorageProvider.get());
  }

  /**
   * Stores the provider only; no storage is created here.
   */
  public static InstallationIdStorageImpl_Factory create(
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new InstallationIdStorageImpl_Factory(preferencesStorageProvider);
  }

  public static InstallationIdStorageImpl newInstance(PreferencesStorage preferencesStorage) {
    return new InstallationIdStorageImpl(preferencesStorage);
  }
}
