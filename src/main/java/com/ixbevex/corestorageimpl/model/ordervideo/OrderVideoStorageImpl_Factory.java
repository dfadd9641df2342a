/*
 * Builds OrderVideoStorageImpl objects for Dagger from a PreferencesStorage. get() asks the held
 * provider for a storage on every call and passes it to newInstance, so whether instances share
 * one storage depends on how that provider is scoped.
 */
package com.ixbevex.corestorageimpl.model.ordervideo;

import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderVideoStorageImpl_Factory implements Factory<OrderVideoStorageImpl> {
  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public OrderVideoStorageImpl_Factory(
      Provider<PreferencesStorage> preferencesStorageProvider) {
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  @Override
  public OrderVideoStorageImpl get() {
    return newInstance(preferencesStorageProvider.get());
  }

  public static OrderVideoStorageImpl_Factory create(
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new OrderVideoStorageImpl_Factory(preferencesStorageProvider);
  }

  /**
   * Lets a caller that already holds a storage build the object without going through a provider.
   */
  public static OrderVideoStorageImpl newInstance(PreferencesStorage preferencesStorage) {
    return new OrderVideoStorageImpl(preferencesStorage);
  }
}
