/*
 * Wraps a Storage<Preferences> from the held provider into a new PreferencesStorage each time
 * get() runs. The factory stores only the provider, so no storage is fetched until get() is
 * called.
 */
package com.ixbevex.corestorageimpl.model.preferences;

import androidx.datastore.preferences.core.Preferences;

import com.ixbevex.corestorageimpl.base.Storage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesStorage_Factory implements Factory<PreferencesStorage> {
  private final Provider<Storage<Preferences>> storageProvider;

  public PreferencesStorage_Factory(Provider<Storage<Preferences>> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public PreferencesStorage get() {
    return newInstance(storageProvider.get());
  }

  public static PreferencesStorage_Factory create(
      Provider<Storage<Preferences>> storageProvider) {
    return new PreferencesStorage_Factory(storageProvider);
  }

  /**
   * Static path for callers that already have the storage; it does the same construction that
   * get() uses.
   */
  public static PreferencesStorage newInstance(Storage<Preferences> storage) {
    return new PreferencesStorage(storage);
  }
}
