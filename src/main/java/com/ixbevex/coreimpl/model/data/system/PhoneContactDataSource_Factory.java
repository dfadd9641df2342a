/*
 * Builds PhoneContactDataSource for Dagger from a ContextHolder provider and a SchedulerProvider
 * provider. get() resolves both, context first, and passes them to newInstance(), which constructs
 * the data source in that order. Nothing is cached, so each call yields a new data source.
 */
package com.ixbevex.coreimpl.model.data.system;

import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.core.model.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneContactDataSource_Factory implements Factory<PhoneContactDataSource> {
  private final Provider<ContextHolder> contextHolderProvider;

  /**
   * Despite its name, this field holds a Provider of SchedulerProvider, so its get() returns the
   * SchedulerProvider object itself rather than a Scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public PhoneContactDataSource_Factory(Provider<ContextHolder> contextHolderProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contextHolderProvider = contextHolderProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PhoneContactDataSource get() {
    return newInstance(contextHolderProvider.get(), schedulerProvider.get());
  }

  public static PhoneContactDataSource_Factory create(
      Provider<ContextHolder> contextHolderProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PhoneContactDataSource_Factory(contextHolderProvider, schedulerProvider);
  }

  public static PhoneContactDataSource newInstance(ContextHolder contextHolder,
      SchedulerProvider schedulerProvider) {
    return new PhoneContactDataSource(contextHolder, schedulerProvider);
  }
}
