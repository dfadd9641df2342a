/*
 * Produces the pay-now AppScreen through the module's providePayNowScreen. get() and the static
 * helper share the same null-checked call.
 */
package com.ixbevex.catalog.ui.productdetails;

import app.route.AppScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsFeature_ProductDetailsModule_ProvidePayNowScreenFactory implements Factory<AppScreen> {
  private final ProductDetailsFeature.ProductDetailsModule module;

  public ProductDetailsFeature_ProductDetailsModule_ProvidePayNowScreenFactory(ProductDetailsFeature.ProductDetailsModule module) {
    this.module = module;
  }

  @Override
  public AppScreen get() {
    // Each get() calls the module again. Whether the same screen object comes back is decided by
    // the module, not by this factory.
    return providePayNowScreen(module);
  }

  public static ProductDetailsFeature_ProductDetailsModule_ProvidePayNowScreenFactory create(
      ProductDetailsFeature.ProductDetailsModule module) {
    return new ProductDetailsFeature_ProductDetailsModule_ProvidePayNowScreenFactory(module);
  }

  public static AppScreen providePayNowScreen(ProductDetailsFeature.ProductDetailsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePayNowScreen());
  }
}
