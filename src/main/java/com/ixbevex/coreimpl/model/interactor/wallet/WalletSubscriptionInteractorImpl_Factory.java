/*
 * Builds WalletSubscriptionInteractorImpl from the IxbeVexApi client, a WelleLorInteractor and a
 * SchedulerProvider. The providers come from the constructor or create. get() draws one value from
 * each, in the order API, WelleLor interactor, scheduler, and newInstance forwards them unchanged
 * to the constructor.
 */
package com.ixbevex.coreimpl.model.interactor.wallet;

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies WalletSubscriptionInteractorImpl. Unlike the checkout and payment factories, it depends
 * on WelleLorInteractor rather than WelleLorStorage, and it takes the scheduler provider
 * last.
 */
public final class WalletSubscriptionInteractorImpl_Factory implements Factory<WalletSubscriptionInteractorImpl> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  /**
   * Because this field holds a provider rather than an interactor, the WelleLorInteractor is
   * obtained only when get() runs, not when this factory is built.
   */
  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public WalletSubscriptionInteractorImpl_Factory(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WalletSubscriptionInteractorImpl get() {
    // Each call yields a fresh WalletSubscriptionInteractorImpl. If the WelleLor provider throws,
    // the scheduler provider is never reached.
    return newInstance(ixbeVexApiProvider.get(), welleLorInteractorProvider.get(), schedulerProvider.get());
  }

  public static WalletSubscriptionInteractorImpl_Factory create(
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // This behaves exactly like the public constructor and gives wiring code a static entry point.
    return new WalletSubscriptionInteractorImpl_Factory(ixbeVexApiProvider, welleLorInteractorProvider, schedulerProvider);
  }

  public static WalletSubscriptionInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      WelleLorInteractor welleLorInteractor, SchedulerProvider schedulerProvider) {
    return new WalletSubscriptionInteractorImpl(ixbeVexApi, welleLorInteractor, schedulerProvider);
  }
}
