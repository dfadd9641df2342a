/*
 * Gives Dagger DeviceGeocoderDataSource instances from one provider of the Android Geocoder. get()
 * fetches a Geocoder on each call and hands it to newInstance(), so the factory keeps no data
 * source of its own, and create() just wraps the provider.
 */
package com.ixbevex.coreimpl.model.data.system;

import android.location.Geocoder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceGeocoderDataSource_Factory implements Factory<DeviceGeocoderDataSource> {
  private final Provider<Geocoder> geocoderProvider;

  public DeviceGeocoderDataSource_Factory(Provider<Geocoder> geocoderProvider) {
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public DeviceGeocoderDataSource get() {
    return newInstance(geocoderProvider.get());
  }

  public static DeviceGeocoderDataSource_Factory create(Provider<Geocoder> geocoderProvider) {
    return new DeviceGeocoderDataSource_Factory(geocoderProvider);
  }

  public static DeviceGeocoderDataSource newInstance(Geocoder geocoder) {
    return new DeviceGeocoderDataSource(geocoder);
  }
}
