/*
 * Dagger factory that produces a RatePromptChecker from a ScreenRouter and a ProviderSet taken
 * from two providers. get resolves both providers each time and calls newInstance, which can also
 * be called directly with ready arguments. of is a plain shortcut for the constructor.
 */
package app.rating;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callbacks4.ProviderSet;
import screens.ScreenRouter;

public final class TwoArgFactory implements Factory {
  private final Provider routerProvider;

  private final Provider providerSetProvider;

  public TwoArgFactory(Provider routerProvider,
      Provider providerSetProvider) {
    this.routerProvider = routerProvider;
    this.providerSetProvider = providerSetProvider;
  }

  @Override
  public RatePromptChecker get() {
    // The providers are raw, so these casts throw ClassCastException at runtime if the bindings
    // supply other types.
    return newInstance((ScreenRouter) routerProvider.get(), (ProviderSet) providerSetProvider.get());
  }

  public static TwoArgFactory of(Provider routerProvider,
      Provider providerSetProvider) {
    return new TwoArgFactory(routerProvider, providerSetProvider);
  }

  public static RatePromptChecker newInstance(ScreenRouter router, ProviderSet applicationsHolder) {
    return new RatePromptChecker(router, applicationsHolder);
  }
}
