/*
 * Builds LocationRepository objects from a LocationDataSource and a ProviderSet: get resolves both
 * providers and hands them to newService, which calls the constructor, while create only stores
 * the providers.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.ixbevex.coreimpl.model.data.location.LocationDataSource;

import app.callbacks4.ProviderSet;

public final class ServiceProvider implements Factory<LocationRepository> {
  private final Provider<LocationDataSource> dataSource;

  private final Provider<ProviderSet> providerSet;

  public ServiceProvider(Provider<LocationDataSource> dataSource,
      Provider<ProviderSet> providerSet) {
    this.dataSource = dataSource;
    this.providerSet = providerSet;
  }

  @Override
  public LocationRepository get() {
    // Nothing is cached, so every get creates a new repository from whatever the two providers
    // currently return.
    return newService(dataSource.get(), providerSet.get());
  }

  public static ServiceProvider create(Provider<LocationDataSource> dataSource,
      Provider<ProviderSet> providerSet) {
    return new ServiceProvider(dataSource, providerSet);
  }

  public static LocationRepository newService(LocationDataSource dataSource, ProviderSet providerSet) {
    return new LocationRepository(dataSource, providerSet);
  }
}
