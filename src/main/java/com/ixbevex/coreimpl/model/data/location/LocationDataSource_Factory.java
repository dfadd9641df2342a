/*
 * Supplies LocationDataSource objects to Dagger from a ContextHolder, a FusedLocationProvider and
 * a LocationSettingsProvider. The constructor only stores the three providers. get resolves them
 * in declaration order and hands the results to newInstance, which calls the LocationDataSource
 * constructor directly.
 */
package com.ixbevex.coreimpl.model.data.location;

import com.ixbevex.core.model.data.system.ContextHolder;
import com.ixbevex.universallocation.model.data.FusedLocationProvider;
import com.ixbevex.universallocation.model.data.LocationSettingsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationDataSource_Factory implements Factory<LocationDataSource> {
  private final Provider<ContextHolder> contextHolderProvider;

  private final Provider<FusedLocationProvider> locationProvider;

  private final Provider<LocationSettingsProvider> locationSettingsProvider;

  /**
   * Providers are stored unchecked, so a null one surfaces as a NullPointerException only when get
   * runs.
   */
  public LocationDataSource_Factory(Provider<ContextHolder> contextHolderProvider,
      Provider<FusedLocationProvider> locationProvider,
      Provider<LocationSettingsProvider> locationSettingsProvider) {
    this.contextHolderProvider = contextHolderProvider;
    this.locationProvider = locationProvider;
    this.locationSettingsProvider = locationSettingsProvider;
  }

  @Override
  public LocationDataSource get() {
    return newInstance(contextHolderProvider.get(), locationProvider.get(), locationSettingsProvider.get());
  }

  public static LocationDataSource_Factory create(Provider<ContextHolder> contextHolderProvider,
      Provider<FusedLocationProvider> locationProvider,
      Provider<LocationSettingsProvider> locationSettingsProvider) {
    return new LocationDataSource_Factory(contextHolderProvider, locationProvider, locationSettingsProvider);
  }

  /**
   * Builds the object from ready values without any provider. get routes through here too, so the
   * constructor argument order is fixed in this one place.
   */
  public static LocationDataSource newInstance(ContextHolder contextHolder,
      FusedLocationProvider locationProvider, LocationSettingsProvider locationSettingsProvider) {
    return new LocationDataSource(contextHolder, locationProvider, locationSettingsProvider);
  }
}
