/*
 * Supplies the pay-now AppScreen to injection by calling the cart module's providePayNowScreen on
 * each get(), with no other inputs and no caching.
 */
package com.ixbevex.delivery;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingCartFeature_ShoppingCartModule_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final ShoppingCartFeature.ShoppingCartModule module;

  public ShoppingCartFeature_ShoppingCartModule_ProvidePayNowScreenFactory(
      ShoppingCartFeature.ShoppingCartModule module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    return providePayNowScreen(module);
  }

  public static ShoppingCartFeature_ShoppingCartModule_ProvidePayNowScreenFactory create(
      ShoppingCartFeature.ShoppingCartModule module) {
    return new ShoppingCartFeature_ShoppingCartModule_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(ShoppingCartFeature.ShoppingCartModule module) {
    // A null screen from the module raises NullPointerException here, so code injected with this
    // AppScreen can rely on it being non-null.
    return Preconditions.checkNotNullFromProvides(module.providePayNowScreen());
  }
}
