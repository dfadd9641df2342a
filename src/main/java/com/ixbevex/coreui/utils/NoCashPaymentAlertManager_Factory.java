/*
 * Builds a NoCashPaymentAlertManager for Dagger from CashPaymentStorage. The storage provider is
 * kept as is and resolved only inside get(), once per call. newInstance offers the same
 * construction for callers that already hold a storage object.
 */
package com.ixbevex.coreui.utils;

import com.ixbevex.corestorage.model.cashpayment.CashPaymentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoCashPaymentAlertManager_Factory implements Factory<NoCashPaymentAlertManager> {
  private final Provider<CashPaymentStorage> storageProvider;

  public NoCashPaymentAlertManager_Factory(Provider<CashPaymentStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public NoCashPaymentAlertManager get() {
    return newInstance(storageProvider.get());
  }

  public static NoCashPaymentAlertManager_Factory create(
      Provider<CashPaymentStorage> storageProvider) {
    return new NoCashPaymentAlertManager_Factory(storageProvider);
  }

  public static NoCashPaymentAlertManager newInstance(CashPaymentStorage storage) {
    return new NoCashPaymentAlertManager(storage);
  }
}
