/*
 * Builds PushTokenDataSource for Dagger from three providers: a UniversalPushLibrary.PushService,
 * a PushTokenStorage and a result Scheduler. Only providers are stored, so the push service,
 * storage and scheduler are looked up when get() runs. get() passes them positionally to
 * newInstance(), and each call constructs a new data source.
 */
package com.ixbevex.coreimpl.model.data.system;

import com.ixbevex.corestorage.model.pushtoken.PushTokenStorage;
import com.ixbevex.universalpush.UniversalPushLibrary;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PushTokenDataSource_Factory implements Factory<PushTokenDataSource> {
  /**
   * What gets injected is the PushService type nested in UniversalPushLibrary, not
   * UniversalPushLibrary itself.
   */
  private final Provider<UniversalPushLibrary.PushService> pushServiceProvider;

  private final Provider<PushTokenStorage> pushTokenStorageProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public PushTokenDataSource_Factory(Provider<UniversalPushLibrary.PushService> pushServiceProvider,
      Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.pushServiceProvider = pushServiceProvider;
    this.pushTokenStorageProvider = pushTokenStorageProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public PushTokenDataSource get() {
    return newInstance(pushServiceProvider.get(), pushTokenStorageProvider.get(), resultSchedulerProvider.get());
  }

  public static PushTokenDataSource_Factory create(
      Provider<UniversalPushLibrary.PushService> pushServiceProvider,
      Provider<PushTokenStorage> pushTokenStorageProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new PushTokenDataSource_Factory(pushServiceProvider, pushTokenStorageProvider, resultSchedulerProvider);
  }

  public static PushTokenDataSource newInstance(UniversalPushLibrary.PushService pushService,
      PushTokenStorage pushTokenStorage, Scheduler resultScheduler) {
    // The argument order mirrors the fields: push service first, then token storage, then the
    // scheduler.
    return new PushTokenDataSource(pushService, pushTokenStorage, resultScheduler);
  }
}
