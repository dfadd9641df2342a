/*
 * Builds WalletInteractorImpl from the IxbeVexApi client and a SchedulerProvider, following the
 * same flow as the transactions factory. It stores the providers, get() reads both, and a static
 * newInstance calls the constructor.
 */
package com.ixbevex.coreimpl.model.interactor.wallet;

import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletInteractorImpl_Factory implements Factory<WalletInteractorImpl> {
  /**
   * The constructor stores providers without checking them, so a null provider only surfaces as a
   * NullPointerException when get() dereferences it.
   */
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public WalletInteractorImpl_Factory(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WalletInteractorImpl get() {
    // A new WalletInteractorImpl is created on every call, and nothing is cached in this factory.
    return newInstance(ixbeVexApiProvider.get(), schedulerProvider.get());
  }

  public static WalletInteractorImpl_Factory create(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new WalletInteractorImpl_Factory(ixbeVexApiProvider, schedulerProvider);
  }

  public static WalletInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      SchedulerProvider schedulerProvider) {
    return new WalletInteractorImpl(ixbeVexApi, schedulerProvider);
  }
}
