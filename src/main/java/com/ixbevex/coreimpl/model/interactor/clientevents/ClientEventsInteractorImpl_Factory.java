/*
 * Supplies ClientEventsInteractorImpl objects. The factory keeps four Providers: the IxbeVexApi
 * client, the SchedulerProvider, the AppInfoDataSource and the SessionInteractor. Each get() call
 * takes one value from each Provider and passes them to newInstance, which calls the constructor,
 * so every call creates a new interactor. create() builds the same factory as the constructor.
 */
package com.ixbevex.coreimpl.model.interactor.clientevents;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.coreimpl.model.data.system.AppInfoDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientEventsInteractorImpl_Factory
    implements Factory<ClientEventsInteractorImpl> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AppInfoDataSource> appInfoDataSourceProvider;

  private final Provider<SessionInteractor> sessionInteractorProvider;

  public ClientEventsInteractorImpl_Factory(
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AppInfoDataSource> appInfoDataSourceProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.appInfoDataSourceProvider = appInfoDataSourceProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
  }

  @Override
  public ClientEventsInteractorImpl get() {
    // Providers are queried in the constructor's parameter order: API, schedulers, app info, then
    // session. Any exception from one of them stops the later lookups and leaves get() uncaught.
    return newInstance(
        ixbeVexApiProvider.get(),
        schedulerProvider.get(),
        appInfoDataSourceProvider.get(),
        sessionInteractorProvider.get());
  }

  public static ClientEventsInteractorImpl_Factory create(
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AppInfoDataSource> appInfoDataSourceProvider,
      Provider<SessionInteractor> sessionInteractorProvider) {
    // The argument order must match the constructor's; every parameter has a different type, so a
    // swap fails to compile.
    return new ClientEventsInteractorImpl_Factory(
        ixbeVexApiProvider,
        schedulerProvider,
        appInfoDataSourceProvider,
        sessionInteractorProvider);
  }

  /**
   * Builds the interactor from ready values, without consulting any Provider.
   */
  public static ClientEventsInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      SchedulerProvider schedulerProvider, AppInfoDataSource appInfoDataSource,
      SessionInteractor sessionInteractor) {
    return new ClientEventsInteractorImpl(
        ixbeVexApi, schedulerProvider, appInfoDataSource, sessionInteractor);
  }
}
