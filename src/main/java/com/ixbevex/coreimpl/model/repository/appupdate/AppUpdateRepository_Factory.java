/*
 * Builds AppUpdateRepository instances for Dagger. Each get() pulls a MobileConfigApi, a
 * MobileServices and a Scheduler from three stored providers and hands them to newInstance, which
 * calls the repository constructor.
 */
package com.ixbevex.coreimpl.model.repository.appupdate;

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.MobileConfigApi;
import com.ixbevex.universalcore.entity.service.MobileServices;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AppUpdateRepository_Factory implements Factory<AppUpdateRepository> {
  private final Provider<MobileConfigApi> appUpdateApiProvider;

  private final Provider<MobileServices> mobileServicesProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  /**
   * Providers are stored without being called or checked, so nothing is resolved until get(); a
   * null provider fails only when get() dereferences it.
   */
  public AppUpdateRepository_Factory(Provider<MobileConfigApi> appUpdateApiProvider,
      Provider<MobileServices> mobileServicesProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.appUpdateApiProvider = appUpdateApiProvider;
    this.mobileServicesProvider = mobileServicesProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public AppUpdateRepository get() {
    // Providers are queried left to right, once per call; if one throws, later ones are not asked
    // and no repository is made.
    return newInstance(appUpdateApiProvider.get(), mobileServicesProvider.get(), resultSchedulerProvider.get());
  }

  public static AppUpdateRepository_Factory create(Provider<MobileConfigApi> appUpdateApiProvider,
      Provider<MobileServices> mobileServicesProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new AppUpdateRepository_Factory(appUpdateApiProvider, mobileServicesProvider, resultSchedulerProvider);
  }

  /**
   * Constructs the repository directly from ready values, with no providers involved.
   */
  public static AppUpdateRepository newInstance(MobileConfigApi appUpdateApi,
      MobileServices mobileServices, Scheduler resultScheduler) {
    return new AppUpdateRepository(appUpdateApi, mobileServices, resultScheduler);
  }
}
