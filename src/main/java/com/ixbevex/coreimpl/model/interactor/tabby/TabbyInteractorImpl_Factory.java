/*
 * Builds TabbyInteractorImpl objects from Providers of the IxbeVex API, a SchedulerProvider and a
 * WelleLorInteractor. It resolves all three on each get() and passes them through newInstance() to
 * the constructor.
 */
package com.ixbevex.coreimpl.model.interactor.tabby;

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabbyInteractorImpl_Factory implements Factory<TabbyInteractorImpl> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  /**
   * Gives a SchedulerProvider object, not a single Scheduler like the result scheduler the taxi
   * factory takes.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<WelleLorInteractor> welleLorInteractorProvider;

  public TabbyInteractorImpl_Factory(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.welleLorInteractorProvider = welleLorInteractorProvider;
  }

  @Override
  public TabbyInteractorImpl get() {
    // Resolves the API, then the scheduler provider, then the WelleLorInteractor. An exception
    // from an earlier provider skips the later ones, and no interactor is built.
    return newInstance(ixbeVexApiProvider.get(), schedulerProvider.get(), welleLorInteractorProvider.get());
  }

  public static TabbyInteractorImpl_Factory create(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<WelleLorInteractor> welleLorInteractorProvider) {
    return new TabbyInteractorImpl_Factory(ixbeVexApiProvider, schedulerProvider, welleLorInteractorProvider);
  }

  /**
   * Direct construction path that takes already resolved objects in the constructor's order.
   */
  public static TabbyInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      SchedulerProvider schedulerProvider, WelleLorInteractor welleLorInteractor) {
    return new TabbyInteractorImpl(ixbeVexApi, schedulerProvider, welleLorInteractor);
  }
}
