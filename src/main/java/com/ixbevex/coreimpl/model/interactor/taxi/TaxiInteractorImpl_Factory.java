/*
 * Builds TaxiInteractorImpl objects from Providers of the IxbeVex API, a WelleLorInteractor and a
 * result Scheduler. The factory holds only these providers and resolves them afresh on every
 * get().
 */
package com.ixbevex.coreimpl.model.interactor.taxi;

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TaxiInteractorImpl_Factory implements Factory<TaxiInteractorImpl> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  /**
   * Supplies an io.reactivex Scheduler, which is handed to the interactor as its third constructor
   * argument.
   */
  private final Provider<Scheduler> resultSchedulerProvider;

  public TaxiInteractorImpl_Factory(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public TaxiInteractorImpl get() {
    // Each call resolves all three providers in order and builds a new interactor, so a provider
    // that returns new objects per call gives each interactor its own instances.
    return newInstance(ixbeVexApiProvider.get(), welleLorInteractorProvider.get(), resultSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without resolving them.
   */
  public static TaxiInteractorImpl_Factory create(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new TaxiInteractorImpl_Factory(ixbeVexApiProvider, welleLorInteractorProvider, resultSchedulerProvider);
  }

  public static TaxiInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      WelleLorInteractor welleLorInteractor, Scheduler resultScheduler) {
    return new TaxiInteractorImpl(ixbeVexApi, welleLorInteractor, resultScheduler);
  }
}
