/*
 * Supplies PaymentFailedOrderInteractorImpl objects for dependency injection from two providers,
 * an API client and a SchedulerProvider. Unlike OrderInteractorImpl_Factory, it takes no
 * SessionStorage. The constructor and create() only store the providers. Each get() fetches one
 * value from each provider, API first, and passes both to newInstance, which builds a new
 * interactor. Callers that already hold both objects can use newInstance directly.
 */
package com.ixbevex.coreimpl.model.interactor.order;

import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFailedOrderInteractorImpl_Factory implements Factory<PaymentFailedOrderInteractorImpl> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public PaymentFailedOrderInteractorImpl_Factory(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PaymentFailedOrderInteractorImpl get() {
    return newInstance(ixbeVexApiProvider.get(), schedulerProvider.get());
  }

  public static PaymentFailedOrderInteractorImpl_Factory create(
      Provider<IxbeVexApi> ixbeVexApiProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new PaymentFailedOrderInteractorImpl_Factory(ixbeVexApiProvider, schedulerProvider);
  }

  public static PaymentFailedOrderInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      SchedulerProvider schedulerProvider) {
    return new PaymentFailedOrderInteractorImpl(ixbeVexApi, schedulerProvider);
  }
}
