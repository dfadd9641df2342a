/*
 * Builds CatalogRepository instances for Dagger from an IxbeVexApi provider and a Scheduler
 * provider. Each get() resolves both and passes them to newInstance.
 */
package com.ixbevex.coreimpl.model.repository.catalog;

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class CatalogRepository_Factory implements Factory<CatalogRepository> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public CatalogRepository_Factory(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public CatalogRepository get() {
    // The API provider is asked first, then the scheduler; each call constructs a fresh
    // repository.
    return newInstance(ixbeVexApiProvider.get(), resultSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it keeps the providers unresolved.
   */
  public static CatalogRepository_Factory create(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new CatalogRepository_Factory(ixbeVexApiProvider, resultSchedulerProvider);
  }

  public static CatalogRepository newInstance(IxbeVexApi ixbeVexApi, Scheduler resultScheduler) {
    return new CatalogRepository(ixbeVexApi, resultScheduler);
  }
}
