/*
 * Supplies the merchant ObservableValue through Dagger's Factory interface by calling the module's
 * provideMerchantObservableValue. The instance get() and the static helper go through the same
 * call, so the null check applies whichever entry point is used.
 */
package com.ixbevex.catalog.ui.productdetails;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.catalog.Merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductDetailsFeature_ProductDetailsModule_ProvideMerchantObservableValueFactory implements Factory<ObservableValue<Merchant>> {
  /**
   * The module instance that holds the real provider method. It is kept for the factory's lifetime
   * and handed to the static helper on every get().
   */
  private final ProductDetailsFeature.ProductDetailsModule module;

  public ProductDetailsFeature_ProductDetailsModule_ProvideMerchantObservableValueFactory(ProductDetailsFeature.ProductDetailsModule module) {
    this.module = module;
  }

  @Override
  public ObservableValue<Merchant> get() {
    return provideMerchantObservableValue(module);
  }

  public static ProductDetailsFeature_ProductDetailsModule_ProvideMerchantObservableValueFactory create(ProductDetailsFeature.ProductDetailsModule module) {
    return new ProductDetailsFeature_ProductDetailsModule_ProvideMerchantObservableValueFactory(module);
  }

  public static ObservableValue<Merchant> provideMerchantObservableValue(ProductDetailsFeature.ProductDetailsModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // value from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideMerchantObservableValue());
  }
}
