/*
 * Supplies LocationInteractorImpl objects to a dependency injection graph. create() and the
 * constructor only store the two providers. Each get() call asks both providers for a value, data
 * source first and scheduler second, and passes them to newInstance, which calls the constructor.
 * The factory keeps no instance itself, so whether results share a data source or scheduler
 * depends only on what the providers return.
 */
package com.ixbevex.coreimpl.model.interactor.location;

import com.ixbevex.coreimpl.model.data.location.LocationDataSource;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LocationInteractorImpl_Factory implements Factory<LocationInteractorImpl> {
  private final Provider<LocationDataSource> locationDataSourceProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  public LocationInteractorImpl_Factory(Provider<LocationDataSource> locationDataSourceProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    this.locationDataSourceProvider = locationDataSourceProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
  }

  @Override
  public LocationInteractorImpl get() {
    return newInstance(locationDataSourceProvider.get(), resultSchedulerProvider.get());
  }

  public static LocationInteractorImpl_Factory create(
      Provider<LocationDataSource> locationDataSourceProvider,
      Provider<Scheduler> resultSchedulerProvider) {
    return new LocationInteractorImpl_Factory(locationDataSourceProvider, resultSchedulerProvider);
  }

  public static LocationInteractorImpl newInstance(LocationDataSource locationDataSource,
      Scheduler resultScheduler) {
    return new LocationInteractorImpl(locationDataSource, resultScheduler);
  }
}
