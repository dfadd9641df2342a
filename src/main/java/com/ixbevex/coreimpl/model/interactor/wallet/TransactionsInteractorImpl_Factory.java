/*
 * Builds TransactionsInteractorImpl from the IxbeVexApi client and a SchedulerProvider. Both
 * providers are stored at construction and read on every get(), which forwards the two values to
 * newInstance. newInstance can also be called directly when both dependencies are already in hand.
 */
package com.ixbevex.coreimpl.model.interactor.wallet;

import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsInteractorImpl_Factory implements Factory<TransactionsInteractorImpl> {
  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TransactionsInteractorImpl_Factory(Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TransactionsInteractorImpl get() {
    // Both providers are read on each get(), so whether interactors share one API client or
    // scheduler provider depends on the providers passed in, not on this factory.
    return newInstance(ixbeVexApiProvider.get(), schedulerProvider.get());
  }

  public static TransactionsInteractorImpl_Factory create(
      Provider<IxbeVexApi> ixbeVexApiProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new TransactionsInteractorImpl_Factory(ixbeVexApiProvider, schedulerProvider);
  }

  public static TransactionsInteractorImpl newInstance(IxbeVexApi ixbeVexApi,
      SchedulerProvider schedulerProvider) {
    return new TransactionsInteractorImpl(ixbeVexApi, schedulerProvider);
  }
}
