/*
 * Supplies OrderInteractorImpl objects for dependency injection from an API client, a
 * SessionStorage and a SchedulerProvider. It passes a SchedulerProvider object rather than a
 * single Scheduler. The providers are stored untouched until get() runs. get() fetches one value
 * from each provider in argument order and hands them to newInstance, which builds a new
 * interactor.
 */
package com.ixbevex.coreimpl.model.interactor.order;

import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.corestorage.model.session.SessionStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderInteractorImpl_Factory implements Factory<OrderInteractorImpl> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  /**
   * The field holds a javax.inject Provider of the project's SchedulerProvider type. The two types
   * have similar names but are different types.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public OrderInteractorImpl_Factory(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public OrderInteractorImpl get() {
    return newInstance(ixbeVexApiProvider.get(), sessionStorageProvider.get(), schedulerProvider.get());
  }

  public static OrderInteractorImpl_Factory create(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new OrderInteractorImpl_Factory(ixbeVexApiProvider, sessionStorageProvider, schedulerProvider);
  }

  public static OrderInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      SessionStorage sessionStorage, SchedulerProvider schedulerProvider) {
    return new OrderInteractorImpl(ixbeVexApi, sessionStorage, schedulerProvider);
  }
}
