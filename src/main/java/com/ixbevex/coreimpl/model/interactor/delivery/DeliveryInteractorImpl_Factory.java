/*
 * Supplies DeliveryInteractorImpl objects from three Providers: the IxbeVexApi client, the
 * SchedulerProvider utility and the WelleLorInteractor. Each get() call takes one value from each
 * Provider and passes them to newInstance, which calls the constructor, so every call returns a
 * new interactor.
 */
package com.ixbevex.coreimpl.model.interactor.delivery;

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryInteractorImpl_Factory
    implements Factory<DeliveryInteractorImpl> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The WelleLorInteractor dependency also appears in the courier and delivery-locations
   * factories; each factory holds its own Provider for it.
   */
  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  public DeliveryInteractorImpl_Factory(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
  }

  @Override
  public DeliveryInteractorImpl get() {
    // Values are fetched in constructor order: API, scheduler utility, then WelleLor interactor;
    // the third is requested only if the first two succeed.
    return newInstance(ixbeVexApiProvider.get(), schedulerProvider.get(),
        welleLorInteractorProvider.get());
  }

  public static DeliveryInteractorImpl_Factory create(
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider) {
    // Static counterpart to the constructor; it passes the three Providers through unchanged.
    return new DeliveryInteractorImpl_Factory(ixbeVexApiProvider,
        schedulerProvider, welleLorInteractorProvider);
  }

  /**
   * Builds the interactor from resolved values without touching any Provider.
   */
  public static DeliveryInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      SchedulerProvider schedulerProvider,
      WelleLorInteractor welleLorInteractor) {
    return new DeliveryInteractorImpl(ixbeVexApi, schedulerProvider,
        welleLorInteractor);
  }
}
