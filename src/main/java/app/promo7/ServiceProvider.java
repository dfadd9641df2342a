/*
 * Produces a new PromoRemoteSource around a Gateway fetched from the stored provider on each get
 * call; create and the constructor only keep that provider.
 */
package app.promo7;

import dagger.internal.Factory;
import javax.inject.Provider;

import remote.Gateway;

public final class ServiceProvider implements Factory {
  private final Provider gatewayProvider;

  public ServiceProvider(Provider gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  public static ServiceProvider create(Provider gatewayProvider) {
    return new ServiceProvider(gatewayProvider);
  }

  public static PromoRemoteSource newInstance(Gateway gateway) {
    return new PromoRemoteSource(gateway);
  }

  @Override
  public PromoRemoteSource get() {
    return newInstance((Gateway) gatewayProvider.get());
  }
}
