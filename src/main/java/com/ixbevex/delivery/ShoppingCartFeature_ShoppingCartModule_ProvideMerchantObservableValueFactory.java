/*
 * Exposes the cart module's ObservableValue<Merchant> to injection. It needs no other dependency,
 * so get() simply calls the module's no-argument provideMerchantObservableValue and null-checks
 * the result.
 */
package com.ixbevex.delivery;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.coreentity.entity.catalog.Merchant;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingCartFeature_ShoppingCartModule_ProvideMerchantObservableValueFactory implements Factory<ObservableValue<Merchant>> {
  private final ShoppingCartFeature.ShoppingCartModule module;

  public ShoppingCartFeature_ShoppingCartModule_ProvideMerchantObservableValueFactory(
      ShoppingCartFeature.ShoppingCartModule module) {
    this.module = module;
  }

  @Override
  public ObservableValue<Merchant> get() {
    // Nothing is cached here, so whether callers share one ObservableValue depends only on what
    // the module method returns each time.
    return provideMerchantObservableValue(module);
  }

  public static ShoppingCartFeature_ShoppingCartModule_ProvideMerchantObservableValueFactory create(
      ShoppingCartFeature.ShoppingCartModule module) {
    return new ShoppingCartFeature_ShoppingCartModule_ProvideMerchantObservableValueFactory(module);
  }

  public static ObservableValue<Merchant> provideMerchantObservableValue(
      ShoppingCartFeature.ShoppingCartModule module) {
    // Throws NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(module.provideMerchantObservableValue());
  }
}
