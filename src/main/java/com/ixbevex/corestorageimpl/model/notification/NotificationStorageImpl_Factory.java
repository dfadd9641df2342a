/*
 * Dagger factory that produces NotificationStorageImpl from a PreferencesStorage provider; the
 * field is named storageProvider but has the same PreferencesStorage type as the locale and
 * installation-ID factories.
 */
package com.ixbevex.corestorageimpl.model.notification;

import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationStorageImpl_Factory implements Factory<NotificationStorageImpl> {
  private final Provider<PreferencesStorage> storageProvider;

  public NotificationStorageImpl_Factory(Provider<PreferencesStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public NotificationStorageImpl get() {
    // Resolves the provider on every call, so each get() returns a separate
    // NotificationStorageImpl.
    return newInstance(storageProvider.get());
  }

  public static NotificationStorageImpl_Factory create(
      Provider<PreferencesStorage> storageProvider) {
    return new NotificationStorageImpl_Factory(storageProvider);
  }

  public static NotificationStorageImpl newInstance(PreferencesStorage storage) {
    return new NotificationStorageImpl(storage);
  }
}
