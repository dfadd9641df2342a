/*
 * Supplies WelleLorInteractorImpl objects for dependency injection. The constructor and create()
 * only store the three providers, and no dependency is fetched until get() runs. Each get() builds
 * a new interactor through newInstance, so the provider-based path and the direct construction
 * path share the one constructor call.
 */
package com.ixbevex.coreimpl.model.interactor.wellelor;

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.corestorage.model.wellelor.WelleLorStorage;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds WelleLorInteractorImpl from API, operation area storage and result scheduler
 * providers, the same inputs MobileSettingsInteractorImpl takes.
 */
public final class WelleLorInteractorImpl_Factory implements Factory<WelleLorInteractorImpl> {
  /**
   * This provider is asked first on every get(). Its name spells the API with a lowercase v,
   * unlike the ixbeVexApiProvider fields in the other factories, but it holds the same IxbeVexApi
   * type.
   */
  private final Provider<IxbeVexApi> ixbevexApiProvider;

  private final Provider<WelleLorStorage> welleLorStorageProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public WelleLorInteractorImpl_Factory(Provider<IxbeVexApi> ixbevexApiProvider,
      Provider<WelleLorStorage> welleLorStorageProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.ixbevexApiProvider = ixbevexApiProvider;
    this.welleLorStorageProvider = welleLorStorageProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public WelleLorInteractorImpl get() {
    // Arguments are evaluated left to right. If the storage provider throws, the scheduler
    // provider is never called and no interactor is built.
    return newInstance(ixbevexApiProvider.get(), welleLorStorageProvider.get(), resultSchedulerProvider.get());
  }

  public static WelleLorInteractorImpl_Factory create(
      Provider<IxbeVexApi> ixbevexApiProvider,
      Provider<WelleLorStorage> welleLorStorageProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new WelleLorInteractorImpl_Factory(ixbevexApiProvider, welleLorStorageProvider, resultSchedulerProvider);
  }

  /**
   * Direct construction without providers. The argument order matches
   * WelleLorInteractorImpl's constructor and must stay in sync with get().
   */
  public static WelleLorInteractorImpl newInstance(IxbeVexApi ixbevexApi,
      WelleLorStorage welleLorStorage, Scheduler resultScheduler) {
    return new WelleLorInteractorImpl(ixbevexApi, welleLorStorage, resultScheduler);
  }
}
