/*
 * Builds ShoppingCartRepository instances for Dagger from four providers: a ShoppingCartStorage,
 * an IxbeVexApi, a Scheduler and a CatalogMemoryCache. The constructor and create only store the
 * providers. Each get() resolves all four and passes them through newInstance to the repository
 * constructor.
 */
package com.ixbevex.coreimpl.model.repository.cart;

import com.ixbevex.core.model.data.cache.CatalogMemoryCache;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.corestorage.model.shoppingcart.ShoppingCartStorage;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ShoppingCartRepository_Factory implements Factory<ShoppingCartRepository> {
  private final Provider<ShoppingCartStorage> shoppingCartStorageProvider;

  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  private final Provider<Scheduler> resultSchedulerProvider;

  private final Provider<CatalogMemoryCache> catalogMemoryCacheProvider;

  /**
   * Only stores the providers, so nothing is resolved here; a null provider is not detected and
   * fails only when get() dereferences it.
   */
  public ShoppingCartRepository_Factory(Provider<ShoppingCartStorage> shoppingCartStorageProvider,
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<Scheduler> resultSchedulerProvider,
      Provider<CatalogMemoryCache> catalogMemoryCacheProvider) {
    this.shoppingCartStorageProvider = shoppingCartStorageProvider;
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.resultSchedulerProvider = resultSchedulerProvider;
    this.catalogMemoryCacheProvider = catalogMemoryCacheProvider;
  }

  @Override
  public ShoppingCartRepository get() {
    // Every call returns a newly constructed repository; whether the storage, API or cache it
    // receives are shared depends on how those providers were bound. Arguments are evaluated in
    // order, so storage is resolved first and the cache last.
    return newInstance(shoppingCartStorageProvider.get(), ixbeVexApiProvider.get(), resultSchedulerProvider.get(), catalogMemoryCacheProvider.get());
  }

  public static ShoppingCartRepository_Factory create(
      Provider<ShoppingCartStorage> shoppingCartStorageProvider,
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<Scheduler> resultSchedulerProvider,
      Provider<CatalogMemoryCache> catalogMemoryCacheProvider) {
    return new ShoppingCartRepository_Factory(shoppingCartStorageProvider, ixbeVexApiProvider, resultSchedulerProvider, catalogMemoryCacheProvider);
  }

  /**
   * Parameter order must match the repository constructor, which takes the cache last.
   */
  public static ShoppingCartRepository newInstance(ShoppingCartStorage shoppingCartStorage,
      IxbeVexApi ixbeVexApi, Scheduler resultScheduler,
      CatalogMemoryCache catalogMemoryCache) {
    return new ShoppingCartRepository(shoppingCartStorage, ixbeVexApi, resultScheduler, catalogMemoryCache);
  }
}
