/*
 * Builds the ProductOptionsDialogDataStore for the tag item list feature by passing a
 * ProductDataCache to CatalogTagItemListModule. The component wraps this factory in DoubleCheck,
 * so within one component the store is created once and shares that component's single cache.
 */
package com.ixbevex.catalog.ui.details.tags.products;

import com.ixbevex.productoptions.ProductDataCache;
import com.ixbevex.productoptions.ProductOptionsDialogDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogTagItemListFeature_CatalogTagItemListModule_ProvideProductOptionsDialogDataStoreFactory implements Factory<ProductOptionsDialogDataStore> {
  private final CatalogTagItemListFeature.CatalogTagItemListModule module;

  private final Provider<ProductDataCache> productDataCacheProvider;

  public CatalogTagItemListFeature_CatalogTagItemListModule_ProvideProductOptionsDialogDataStoreFactory(
      CatalogTagItemListFeature.CatalogTagItemListModule module,
      Provider<ProductDataCache> productDataCacheProvider) {
    this.module = module;
    this.productDataCacheProvider = productDataCacheProvider;
  }

  @Override
  public ProductOptionsDialogDataStore get() {
    // Asks the cache provider for its instance on each call. With the component's
    // DoubleCheck-wrapped cache provider, that is the same cache every time.
    return provideProductOptionsDialogDataStore(module, productDataCacheProvider.get());
  }

  public static CatalogTagItemListFeature_CatalogTagItemListModule_ProvideProductOptionsDialogDataStoreFactory create(
      CatalogTagItemListFeature.CatalogTagItemListModule module,
      Provider<ProductDataCache> productDataCacheProvider) {
    return new CatalogTagItemListFeature_CatalogTagItemListModule_ProvideProductOptionsDialogDataStoreFactory(module, productDataCacheProvider);
  }

  public static ProductOptionsDialogDataStore provideProductOptionsDialogDataStore(
      CatalogTagItemListFeature.CatalogTagItemListModule instance, ProductDataCache cache) {
    // Rejects a null store from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProductOptionsDialogDataStore(cache));
  }
}
