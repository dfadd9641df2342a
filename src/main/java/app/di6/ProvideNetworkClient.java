package app.di6;

import RA.d_2;
import RA.g_2;
import app.support.EndpointsConfig;

/**
 * Supplies EndpointsConfig from AppModule.provideEndpointConfig; it takes no other dependencies,
 * so each get calls the module again.
 */
public final class ProvideNetworkClient implements d_2<EndpointsConfig> {
  private final AppModule component;

  public ProvideNetworkClient(AppModule component) {
    this.component = component;
  }

  public static ProvideNetworkClient create(AppModule component) {
    return new ProvideNetworkClient(component);
  }

  public static EndpointsConfig provideNetworkClient(AppModule component) {
    return g_2.e(component.provideEndpointConfig());
  }

  @Override
  public EndpointsConfig get() {
    return provideNetworkClient(component);
  }
}
