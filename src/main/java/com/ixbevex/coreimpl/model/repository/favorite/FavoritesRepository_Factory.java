/*
 * Builds FavoritesRepository instances for Dagger from four providers: a FavoritesStorage, an
 * IxbeVexApi, a SchedulerProvider and a CatalogMemoryCache. The repository receives a
 * SchedulerProvider object, not a single Scheduler. Each get() resolves all four providers and
 * passes the values through newInstance to the repository constructor.
 */
package com.ixbevex.coreimpl.model.repository.favorite;

import com.ixbevex.core.model.data.cache.CatalogMemoryCache;
import com.ixbevex.core.model.utils.SchedulerProvider;
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi;
import com.ixbevex.corestorage.model.favorites.FavoritesStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesRepository_Factory implements Factory<FavoritesRepository> {
  private final Provider<FavoritesStorage> favoritesStorageProvider;

  private final Provider<IxbeVexApi> ixbeVexApiProvider;

  /**
   * The field name lacks the usual Provider suffix, but it holds a Provider of SchedulerProvider,
   * so get() yields the SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CatalogMemoryCache> catalogMemoryCacheProvider;

  public FavoritesRepository_Factory(Provider<FavoritesStorage> favoritesStorageProvider,
      Provider<IxbeVexApi> ixbeVexApiProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CatalogMemoryCache> catalogMemoryCacheProvider) {
    this.favoritesStorageProvider = favoritesStorageProvider;
    this.ixbeVexApiProvider = ixbeVexApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.catalogMemoryCacheProvider = catalogMemoryCacheProvider;
  }

  @Override
  public FavoritesRepository get() {
    // Resolution follows the argument list: storage, API, scheduler provider, then cache. Each
    // call builds a new repository, and an exception from any provider stops construction before
    // later providers are asked.
    return newInstance(favoritesStorageProvider.get(), ixbeVexApiProvider.get(), schedulerProvider.get(), catalogMemoryCacheProvider.get());
  }

  public static FavoritesRepository_Factory create(
      Provider<FavoritesStorage> favoritesStorageProvider,
      Provider<IxbeVexApi> ixbeVexApiProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CatalogMemoryCache> catalogMemoryCacheProvider) {
    return new FavoritesRepository_Factory(favoritesStorageProvider, ixbeVexApiProvider, schedulerProvider, catalogMemoryCacheProvider);
  }

  public static FavoritesRepository newInstance(FavoritesStorage favoritesStorage,
      IxbeVexApi ixbeVexApi, SchedulerProvider schedulerProvider,
      CatalogMemoryCache catalogMemoryCache) {
    return new FavoritesRepository(favoritesStorage, ixbeVexApi, schedulerProvider, catalogMemoryCache);
  }
}
