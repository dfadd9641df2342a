/*
 * Builds WalletSubscriptionPaymentInteractorImpl from the IxbeVexApi client, a SchedulerProvider
 * and WelleLorStorage, in that fixed order. Construction stores the three providers. get() reads
 * each once per call and passes the results to newInstance, which can also be used directly with
 * values that are already resolved.
 */
package com.ixbevex.coreimpl.model.interactor.wallet;

import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.corestorage.model.wellelor.WelleLorStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies WalletSubscriptionPaymentInteractorImpl with the API, a SchedulerProvider and
 * WelleLorStorage. It holds providers only, never an interactor instance.
 */
public final class WalletSubscriptionPaymentInteractorImpl_Factory implements Factory<WalletSubscriptionPaymentInteractorImpl> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The storage is fetched through this provider on each get(), not once at construction.
   */
  private final Provider<WelleLorStorage> welleLorStorageProvider;

  public WalletSubscriptionPaymentInteractorImpl_Factory(
      Provider<IxbeVexApi> ixbeVexApiProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<WelleLorStorage> welleLorStorageProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.welleLorStorageProvider = welleLorStorageProvider;
  }

  @Override
  public WalletSubscriptionPaymentInteractorImpl get() {
    // Providers are called left to right. A failure in any of them stops construction and
    // propagates to the caller.
    return newInstance(ixbeVexApiProvider.get(), schedulerProvider.get(), welleLorStorageProvider.get());
  }

  public static WalletSubscriptionPaymentInteractorImpl_Factory create(
      Provider<IxbeVexApi> ixbeVexApiProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<WelleLorStorage> welleLorStorageProvider) {
    return new WalletSubscriptionPaymentInteractorImpl_Factory(ixbeVexApiProvider, schedulerProvider, welleLorStorageProvider);
  }

  public static WalletSubscriptionPaymentInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      SchedulerProvider schedulerProvider, WelleLorStorage welleLorStorage) {
    // Each call constructs a new payment interactor. The argument order must match the
    // constructor's order of API, scheduler provider and storage.
    return new WalletSubscriptionPaymentInteractorImpl(ixbeVexApi, schedulerProvider, welleLorStorage);
  }
}
