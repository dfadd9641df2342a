/*
 * Builds WalletTopUpsInteractorImpl from the IxbeVexApi client, a SchedulerProvider and a
 * WelleLorInteractor. The providers are stored once. Each get() resolves them in that order and
 * hands the values to newInstance, which calls the constructor by position.
 */
package com.ixbevex.coreimpl.model.interactor.wallet;

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies WalletTopUpsInteractorImpl with the API, a SchedulerProvider and
 * WelleLorInteractor. Here the scheduler provider comes second, not last as in
 * WalletSubscriptionInteractorImpl_Factory.
 */
public final class WalletTopUpsInteractorImpl_Factory implements Factory<WalletTopUpsInteractorImpl> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The WelleLorInteractor is looked up only when get() runs, so building this factory does not
   * require that interactor to exist yet.
   */
  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  public WalletTopUpsInteractorImpl_Factory(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
  }

  @Override
  public WalletTopUpsInteractorImpl get() {
    // A failure in the API or scheduler provider stops the call before the WelleLor provider is
    // queried. Each successful call builds a new interactor.
    return newInstance(ixbeVexApiProvider.get(), schedulerProvider.get(), welleLorInteractorProvider.get());
  }

  public static WalletTopUpsInteractorImpl_Factory create(
      Provider<IxbeVexApi> ixbeVexApiProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider) {
    return new WalletTopUpsInteractorImpl_Factory(ixbeVexApiProvider, schedulerProvider, welleLorInteractorProvider);
  }

  public static WalletTopUpsInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      SchedulerProvider schedulerProvider, WelleLorInteractor welleLorInteractor) {
    // Because the three parameter types are distinct, a change to the constructor's parameter
    // order fails to compile here instead of passing dependencies in the wrong slots.
    return new WalletTopUpsInteractorImpl(ixbeVexApi, schedulerProvider, welleLorInteractor);
  }
}
