/*
 * Builds WalletSubscriptionCheckoutInteractorImpl from the IxbeVexApi client, a SchedulerProvider
 * and WelleLorStorage. The three providers are fixed at construction. Every get() reads each of
 * them once, in field order, and passes the values by position to newInstance, which calls the
 * interactor constructor. This factory has the same shape as the payment factory.
 */
package com.ixbevex.coreimpl.model.interactor.wallet;

import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.corestorage.model.wellelor.WelleLorStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies WalletSubscriptionCheckoutInteractorImpl with the API, a SchedulerProvider and
 * WelleLorStorage. Note that it takes the storage itself, not the operation-area interactor.
 */
public final class WalletSubscriptionCheckoutInteractorImpl_Factory implements Factory<WalletSubscriptionCheckoutInteractorImpl> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * This provider is read on every get(), so each new interactor gets whatever storage instance
   * the provider returns at that moment.
   */
  private final Provider<WelleLorStorage> welleLorStorageProvider;

  public WalletSubscriptionCheckoutInteractorImpl_Factory(
      Provider<IxbeVexApi> ixbeVexApiProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<WelleLorStorage> welleLorStorageProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.welleLorStorageProvider = welleLorStorageProvider;
  }

  @Override
  public WalletSubscriptionCheckoutInteractorImpl get() {
    // If any provider throws, the exception propagates out of get() and no checkout interactor is
    // created.
    return newInstance(ixbeVexApiProvider.get(), schedulerProvider.get(), welleLorStorageProvider.get());
  }

  public static WalletSubscriptionCheckoutInteractorImpl_Factory create(
      Provider<IxbeVexApi> ixbeVexApiProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<WelleLorStorage> welleLorStorageProvider) {
    return new WalletSubscriptionCheckoutInteractorImpl_Factory(ixbeVexApiProvider, schedulerProvider, welleLorStorageProvider);
  }

  public static WalletSubscriptionCheckoutInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      SchedulerProvider schedulerProvider, WelleLorStorage welleLorStorage) {
    // Arguments are passed by position. Because the three parameter types differ, a reordered
    // constructor signature shows up as a compile error here rather than as swapped dependencies.
    return new WalletSubscriptionCheckoutInteractorImpl(ixbeVexApi, schedulerProvider, welleLorStorage);
  }
}
