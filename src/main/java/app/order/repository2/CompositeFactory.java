/*
 * Dagger factory that builds an OrderRepositoryImpl from an API service, an area service and a
 * ProviderSet. get pulls each dependency from its provider and hands them to newInstance. Nothing
 * is cached, so every get call yields a new repository.
 */
package app.order.repository2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.api.ApiService;
import app.callbacks4.ProviderSet;
import area.service.AreaService;

public final class CompositeFactory implements Factory {
  private final Provider apiProvider;

  private final Provider areaServiceProvider;

  private final Provider providerSetProvider;

  public CompositeFactory(Provider apiProvider, Provider areaServiceProvider,
      Provider providerSetProvider) {
    this.apiProvider = apiProvider;
    this.areaServiceProvider = areaServiceProvider;
    this.providerSetProvider = providerSetProvider;
  }

  public static CompositeFactory create(Provider apiProvider, Provider areaServiceProvider,
      Provider providerSetProvider) {
    return new CompositeFactory(apiProvider, areaServiceProvider, providerSetProvider);
  }

  /**
   * Lets callers build the repository straight from values, without going through providers.
   */
  public static OrderRepositoryImpl newInstance(ApiService apiService, AreaService areaService,
      ProviderSet providerSet) {
    return new OrderRepositoryImpl(apiService, areaService, providerSet);
  }

  @Override
  public OrderRepositoryImpl get() {
    // Each provider result is cast to its expected type; a provider of the wrong type throws
    // ClassCastException here.
    return newInstance((ApiService) apiProvider.get(), (AreaService) areaServiceProvider.get(), (ProviderSet) providerSetProvider.get());
  }
}
