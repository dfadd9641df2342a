/*
 * Dagger factory for an EndpointsConfig obtained from AppModule.provideEndpointConfig with no
 * inputs. Every get calls the module again, and checkNotNullFromProvides turns a null result into
 * a NullPointerException.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.support.EndpointsConfig;

public final class ProvideNetworkClient implements Factory<EndpointsConfig> {
  private final AppModule component;

  public ProvideNetworkClient(AppModule component) {
    this.component = component;
  }

  public static ProvideNetworkClient create(AppModule component) {
    return new ProvideNetworkClient(component);
  }

  public static EndpointsConfig provideNetworkClient(AppModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideEndpointConfig());
  }

  @Override
  public EndpointsConfig get() {
    return provideNetworkClient(component);
  }
}
