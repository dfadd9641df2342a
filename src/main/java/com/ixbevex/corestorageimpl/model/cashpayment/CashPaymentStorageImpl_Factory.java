/*
 * Supplies CashPaymentStorageImpl instances to Dagger: get() asks the held PreferencesStorage
 * provider for a storage and hands it to the constructor through newInstance.
 */
package com.ixbevex.corestorageimpl.model.cashpayment;

import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashPaymentStorageImpl_Factory implements Factory<CashPaymentStorageImpl> {
  private final Provider<PreferencesStorage> storageProvider;

  public CashPaymentStorageImpl_Factory(Provider<PreferencesStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public CashPaymentStorageImpl get() {
    // Nothing is cached here, so each call builds a new object around whatever the provider
    // returns at that moment.
    return newInstance(storageProvider.get());
  }

  public static CashPaymentStorageImpl_Factory create(
      Provider<PreferencesStorage> storageProvider) {
    return new CashPaymentStorageImpl_Factory(storageProvider);
  }

  public static CashPaymentStorageImpl newInstance(PreferencesStorage storage) {
    return new CashPaymentStorageImpl(storage);
  }
}
