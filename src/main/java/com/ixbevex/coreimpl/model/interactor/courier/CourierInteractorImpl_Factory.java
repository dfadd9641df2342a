/*
 * Supplies CourierInteractorImpl objects. The factory stores Providers for the IxbeVexApi client,
 * the WelleLorInteractor, the FileHelper and the SchedulerProvider. Each get() call draws one
 * value from each Provider and passes them to newInstance, which calls the constructor, so every
 * call produces a new interactor. create() is the static equivalent of the constructor.
 */
package com.ixbevex.coreimpl.model.interactor.courier;

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.utils.FileHelper;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourierInteractorImpl_Factory
    implements Factory<CourierInteractorImpl> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CourierInteractorImpl_Factory(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CourierInteractorImpl get() {
    // Dependencies are fetched in constructor order: API, WelleLor interactor, file helper,
    // scheduler utility; an exception from any Provider propagates out of get().
    return newInstance(ixbeVexApiProvider.get(),
        welleLorInteractorProvider.get(), fileHelperProvider.get(),
        schedulerProvider.get());
  }

  public static CourierInteractorImpl_Factory create(
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Keeps the four Providers in the order get() expects them.
    return new CourierInteractorImpl_Factory(ixbeVexApiProvider,
        welleLorInteractorProvider, fileHelperProvider, schedulerProvider);
  }

  /**
   * Builds an interactor directly from resolved values, bypassing the stored Providers.
   */
  public static CourierInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      WelleLorInteractor welleLorInteractor,
      FileHelper fileHelper, SchedulerProvider schedulerProvider) {
    return new CourierInteractorImpl(ixbeVexApi,
        welleLorInteractor, fileHelper, schedulerProvider);
  }
}
