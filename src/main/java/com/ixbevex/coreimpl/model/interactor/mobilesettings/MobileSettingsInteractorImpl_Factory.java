/*
 * Supplies MobileSettingsInteractorImpl objects for dependency injection from three providers: an
 * API client, a WelleLorStorage and a result Scheduler. create() and the constructor only store
 * the providers, and nothing is fetched until get() runs. get() takes one value from each provider
 * and passes them to newInstance, which calls the interactor constructor.
 */
package com.ixbevex.coreimpl.model.interactor.mobilesettings;

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.corestorage.model.wellelor.WelleLorStorage;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MobileSettingsInteractorImpl_Factory implements Factory<MobileSettingsInteractorImpl> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<WelleLorStorage> welleLorStorageProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public MobileSettingsInteractorImpl_Factory(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<WelleLorStorage> welleLorStorageProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.welleLorStorageProvider = welleLorStorageProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public MobileSettingsInteractorImpl get() {
    // Java evaluates these arguments left to right, so the API provider is queried first, then
    // storage, then the scheduler. Every call builds a new interactor, because nothing is cached
    // here.
    return newInstance(ixbeVexApiProvider.get(), welleLorStorageProvider.get(), resultSchedulerProvider.get());
  }

  public static MobileSettingsInteractorImpl_Factory create(
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<WelleLorStorage> welleLorStorageProvider, Provider<Scheduler> resultSchedulerProvider) {
    return new MobileSettingsInteractorImpl_Factory(ixbeVexApiProvider,
        welleLorStorageProvider, resultSchedulerProvider);
  }

  public static MobileSettingsInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      WelleLorStorage welleLorStorage, Scheduler resultScheduler) {
    return new MobileSettingsInteractorImpl(ixbeVexApi, welleLorStorage, resultScheduler);
  }
}
