/*
 * Builds WalletSubscriptionPaymentStatusInteractorImpl from only the IxbeVexApi client and a
 * SchedulerProvider, with no WelleLor dependency, unlike the payment and checkout factories. get()
 * reads both providers on each call, and newInstance calls the constructor with them.
 */
package com.ixbevex.coreimpl.model.interactor.wallet;

import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletSubscriptionPaymentStatusInteractorImpl_Factory implements Factory<WalletSubscriptionPaymentStatusInteractorImpl> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public WalletSubscriptionPaymentStatusInteractorImpl_Factory(
      Provider<IxbeVexApi> ixbeVexApiProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WalletSubscriptionPaymentStatusInteractorImpl get() {
    // Both providers are called on every get(), so each status interactor is a separate instance.
    return newInstance(ixbeVexApiProvider.get(), schedulerProvider.get());
  }

  public static WalletSubscriptionPaymentStatusInteractorImpl_Factory create(
      Provider<IxbeVexApi> ixbeVexApiProvider, Provider<SchedulerProvider> schedulerProvider) {
    // This is equivalent to the constructor; the returned factory keeps these exact providers for
    // every later get().
    return new WalletSubscriptionPaymentStatusInteractorImpl_Factory(ixbeVexApiProvider, schedulerProvider);
  }

  public static WalletSubscriptionPaymentStatusInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      SchedulerProvider schedulerProvider) {
    return new WalletSubscriptionPaymentStatusInteractorImpl(ixbeVexApi, schedulerProvider);
  }
}
