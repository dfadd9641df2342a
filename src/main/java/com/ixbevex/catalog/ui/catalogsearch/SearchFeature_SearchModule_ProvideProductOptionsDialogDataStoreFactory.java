/*
 * Supplies the product-options dialog's data store. get() takes a ProductDataCache from its
 * provider and passes it to the module's provideProductOptionsDialogDataStore. Only the module and
 * the provider are kept, so every get() asks the module again.
 */
package com.ixbevex.catalog.ui.catalogsearch;

import com.ixbevex.productoptions.ProductDataCache;
import com.ixbevex.productoptions.ProductOptionsDialogDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFeature_SearchModule_ProvideProductOptionsDialogDataStoreFactory implements Factory<ProductOptionsDialogDataStore> {
  private final SearchFeature.SearchModule module;

  private final Provider<ProductDataCache> productDataCacheProvider;

  public SearchFeature_SearchModule_ProvideProductOptionsDialogDataStoreFactory(
      SearchFeature.SearchModule module, Provider<ProductDataCache> productDataCacheProvider) {
    this.module = module;
    this.productDataCacheProvider = productDataCacheProvider;
  }

  @Override
  public ProductOptionsDialogDataStore get() {
    // The cache is resolved before the module method is called; whether every store gets the same
    // cache depends on that provider's scope.
    return provideProductOptionsDialogDataStore(module, productDataCacheProvider.get());
  }

  public static SearchFeature_SearchModule_ProvideProductOptionsDialogDataStoreFactory create(
      SearchFeature.SearchModule module, Provider<ProductDataCache> productDataCacheProvider) {
    return new SearchFeature_SearchModule_ProvideProductOptionsDialogDataStoreFactory(module, productDataCacheProvider);
  }

  public static ProductOptionsDialogDataStore provideProductOptionsDialogDataStore(
      SearchFeature.SearchModule instance, ProductDataCache productDataCache) {
    // A null store from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideProductOptionsDialogDataStore(productDataCache));
  }
}
