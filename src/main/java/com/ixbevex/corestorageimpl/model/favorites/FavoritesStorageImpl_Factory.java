/*
 * Supplies FavoritesStorageImpl instances backed by a PreferencesStorage. get() pulls a
 * PreferencesStorage from the held provider and passes it to newInstance, which calls the
 * constructor. newInstance can also be called directly when a storage is already at hand.
 */
package com.ixbevex.corestorageimpl.model.favorites;

import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesStorageImpl_Factory implements Factory<FavoritesStorageImpl> {
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public FavoritesStorageImpl_Factory(Provider<PreferencesStorage> preferencesStorageProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public FavoritesStorageImpl get() {
    // The factory keeps no result, so two get() calls give two distinct FavoritesStorageImpl
    // objects.
    return newInstance(preferencesStorageProvider.get());
  }

  public static FavoritesStorageImpl_Factory create(
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new FavoritesStorageImpl_Factory(preferencesStorageProvider);
  }

  public static FavoritesStorageImpl newInstance(PreferencesStorage preferencesStorage) {
    return new FavoritesStorageImpl(preferencesStorage);
  }
}
