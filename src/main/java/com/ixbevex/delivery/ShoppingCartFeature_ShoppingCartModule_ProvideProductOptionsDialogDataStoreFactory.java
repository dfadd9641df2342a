/*
 * Builds a ProductOptionsDialogDataStore for injection from the cart module and a
 * ProductDataCache. get() first resolves the cache from its provider, then passes it to
 * provideProductOptionsDialogDataStore and null-checks the store it gets back.
 */
package com.ixbevex.delivery;

import com.ixbevex.productoptions.ProductDataCache;
import com.ixbevex.productoptions.ProductOptionsDialogDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingCartFeature_ShoppingCartModule_ProvideProductOptionsDialogDataStoreFactory implements Factory<ProductOptionsDialogDataStore> {
  private final ShoppingCartFeature.ShoppingCartModule module;

  /**
   * Resolved afresh on each get(); the factory never holds a cache instance itself.
   */
  private final Provider<ProductDataCache> productDataCacheProvider;

  public ShoppingCartFeature_ShoppingCartModule_ProvideProductOptionsDialogDataStoreFactory(
      ShoppingCartFeature.ShoppingCartModule module,
      Provider<ProductDataCache> productDataCacheProvider) {
    this.module = module;
    this.productDataCacheProvider = productDataCacheProvider;
  }

  @Override
  public ProductOptionsDialogDataStore get() {
    return provideProductOptionsDialogDataStore(module, productDataCacheProvider.get());
  }

  public static ShoppingCartFeature_ShoppingCartModule_ProvideProductOptionsDialogDataStoreFactory create(
      ShoppingCartFeature.ShoppingCartModule module,
      Provider<ProductDataCache> productDataCacheProvider) {
    return new ShoppingCartFeature_ShoppingCartModule_ProvideProductOptionsDialogDataStoreFactory(module, productDataCacheProvider);
  }

  public static ProductOptionsDialogDataStore provideProductOptionsDialogDataStore(
      ShoppingCartFeature.ShoppingCartModule module, ProductDataCache productDataCache) {
    // Callers that already hold a ProductDataCache can use this static form to build the store
    // without a factory. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideProductOptionsDialogDataStore(productDataCache));
  }
}
