/*
 * Supplies TimeCorrectionInteractorImpl objects: get() takes the IxbeVexApi client and an
 * io.reactivex Scheduler from their Providers and passes both to newInstance, which calls the
 * constructor, so each call creates a new interactor.
 */
package com.ixbevex.coreimpl.model.interactor.delivery;

import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TimeCorrectionInteractorImpl_Factory
    implements Factory<TimeCorrectionInteractorImpl> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  /**
   * Like the delivery-distance factory, this takes a raw Scheduler rather than the
   * SchedulerProvider utility.
   */
  private final Provider<Scheduler> resultSchedulerProvider;

  public TimeCorrectionInteractorImpl_Factory(
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public TimeCorrectionInteractorImpl get() {
    // The API client is fetched before the scheduler, matching the constructor's parameter order.
    return newInstance(ixbeVexApiProvider.get(), resultSchedulerProvider.get());
  }

  public static TimeCorrectionInteractorImpl_Factory create(
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new TimeCorrectionInteractorImpl_Factory(
        ixbeVexApiProvider, resultSchedulerProvider);
  }

  /**
   * Direct construction from an API client and a scheduler, with no Provider lookups.
   */
  public static TimeCorrectionInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      Scheduler resultScheduler) {
    return new TimeCorrectionInteractorImpl(ixbeVexApi, resultScheduler);
  }
}
