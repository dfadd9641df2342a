/*
 * Fills the uiLocalizator and productDataCache fields of an existing CatalogTagItemListFragment.
 * injectMembers reads each provider once per call and writes the fields through the static
 * helpers, which the component also uses directly with its own values.
 */
package com.ixbevex.catalog.ui.details.tags.products;

import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.productoptions.ProductDataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogTagItemListFragment_MembersInjector implements MembersInjector<CatalogTagItemListFragment> {
  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ProductDataCache> productDataCacheProvider;

  public CatalogTagItemListFragment_MembersInjector(Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ProductDataCache> productDataCacheProvider) {
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.productDataCacheProvider = productDataCacheProvider;
  }

  public static MembersInjector<CatalogTagItemListFragment> create(
      Provider<UiLocalizator> uiLocalizatorProvider,
      Provider<ProductDataCache> productDataCacheProvider) {
    return new CatalogTagItemListFragment_MembersInjector(uiLocalizatorProvider, productDataCacheProvider);
  }

  @Override
  public void injectMembers(CatalogTagItemListFragment instance) {
    // Values are fetched from the providers at injection time, so injecting the same fragment
    // again overwrites both fields with whatever the providers return then.
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectProductDataCache(instance, productDataCacheProvider.get());
  }

  public static void injectUiLocalizator(CatalogTagItemListFragment instance,
      UiLocalizator uiLocalizator) {
    // Writes the field directly, which relies on the field being non-private and on this class
    // sharing the fragment's package.
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectProductDataCache(CatalogTagItemListFragment instance,
      ProductDataCache productDataCache) {
    instance.productDataCache = productDataCache;
  }
}
