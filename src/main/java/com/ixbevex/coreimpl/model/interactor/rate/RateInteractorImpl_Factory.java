/*
 * Builds RateInteractorImpl objects from a Provider of RateStorage and a Provider of
 * SchedulerProvider; get() resolves both and passes them through newInstance() to the constructor.
 */
package com.ixbevex.coreimpl.model.interactor.rate;

import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.corestorage.model.rating.RateStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateInteractorImpl_Factory implements Factory<RateInteractorImpl> {
  private final Provider<RateStorage> rateStorageProvider;

  /**
   * Despite the name, this is a Provider whose get() returns a SchedulerProvider object, the
   * second constructor argument.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public RateInteractorImpl_Factory(Provider<RateStorage> rateStorageProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.rateStorageProvider = rateStorageProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RateInteractorImpl get() {
    // Rate storage is resolved before the scheduler provider, and a new interactor is built on
    // every call.
    return newInstance(rateStorageProvider.get(), schedulerProvider.get());
  }

  public static RateInteractorImpl_Factory create(Provider<RateStorage> rateStorageProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RateInteractorImpl_Factory(rateStorageProvider, schedulerProvider);
  }

  public static RateInteractorImpl newInstance(RateStorage rateStorage,
      SchedulerProvider schedulerProvider) {
    return new RateInteractorImpl(rateStorage, schedulerProvider);
  }
}
