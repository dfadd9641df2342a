/*
 * Builds a CartFacade from CartDependencies. get() reads the dependencies from the stored
 * provider, and the static method hands them to AppModule, rejecting a null result. The factory
 * keeps only the module and that provider, and caches nothing.
 */
package app.di6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.cart2.CartFacade;
import moduleconfig.CartDependencies;

public final class CartFacadeProviderFactory implements Factory {
  private final AppModule module;

  /**
   * Raw Provider whose value get() casts to CartDependencies before use.
   */
  private final Provider cartDependenciesProvider;

  public CartFacadeProviderFactory(AppModule module, Provider cartDependenciesProvider) {
    this.module = module;
    this.cartDependenciesProvider = cartDependenciesProvider;
  }

  public static CartFacadeProviderFactory create(AppModule module, Provider cartDependenciesProvider) {
    return new CartFacadeProviderFactory(module, cartDependenciesProvider);
  }

  public static CartFacade provideCartFacade(AppModule instance, CartDependencies cartDependencies) {
    // Null from the module raises NullPointerException here rather than later at a use site.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyAnalyticsSink(cartDependencies));
  }

  @Override
  public CartFacade get() {
    return provideCartFacade(module, (CartDependencies) cartDependenciesProvider.get());
  }
}
