package app.di6;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.cart2.CartFacade;
import moduleconfig.CartDependencies;

/**
 * Builds a CartFacade from CartDependencies via provideLegacyAnalyticsSink.
 */
public final class CartFacadeProviderFactory implements d_2 {
  private final AppModule module;

  private final h_2 cartDependenciesProvider;

  public CartFacadeProviderFactory(AppModule module, h_2 cartDependenciesProvider) {
    this.module = module;
    this.cartDependenciesProvider = cartDependenciesProvider;
  }

  public static CartFacadeProviderFactory create(AppModule module, h_2 cartDependenciesProvider) {
    return new CartFacadeProviderFactory(module, cartDependenciesProvider);
  }

  public static CartFacade provideCartFacade(AppModule instance, CartDependencies cartDependencies) {
    return g_2.e(instance.provideLegacyAnalyticsSink(cartDependencies));
  }

  @Override
  public CartFacade get() {
    // The dependencies are fetched fresh on every get() call. A provider yielding another type
    // throws ClassCastException.
    return provideCartFacade(module, (CartDependencies) cartDependenciesProvider.get());
  }
}
