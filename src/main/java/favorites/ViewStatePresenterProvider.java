/*
 * Builds a FavoritesRepository on each get from three javax.inject providers, taken in constructor
 * order as the cache source, the catalog API and the catalog memory cache. get casts each provided
 * value and passes them to the static create, which only calls the constructor. Callers that
 * already hold all three values can use create directly.
 */
package favorites;

import app.provide.Provider;

import app.data.source.CacheSource;
import api.CatalogApi;
import com.ixbevex.core.model.data.cache.CatalogMemoryCache;

public final class ViewStatePresenterProvider
        implements Provider {

    /**
     * Must yield a CacheSource. A provider in the wrong slot fails with ClassCastException only
     * when get runs.
     */
    private final javax.inject.Provider firstProvider;

    /**
     * Must yield the CatalogApi.
     */
    private final javax.inject.Provider secondProvider;

    /**
     * Must yield the CatalogMemoryCache.
     */
    private final javax.inject.Provider thirdProvider;

    public ViewStatePresenterProvider(
            javax.inject.Provider a,
            javax.inject.Provider b,
            javax.inject.Provider c
    ) {
        this.firstProvider = a;
        this.secondProvider = b;
        this.thirdProvider = c;
    }

    public static ViewStatePresenterProvider of(
            javax.inject.Provider a,
            javax.inject.Provider b,
            javax.inject.Provider c
    ) {
        ViewStatePresenterProvider provider = new ViewStatePresenterProvider(a, b, c);
        return provider;
    }

    public static FavoritesRepository create(
            CacheSource cacheSource,
            CatalogApi catalogApi,
            CatalogMemoryCache catalogMemoryCache
    ) {
        FavoritesRepository repository = new FavoritesRepository(cacheSource, catalogApi, catalogMemoryCache);
        return repository;
    }

    @Override
    public FavoritesRepository get() {
        CacheSource cacheSource = (CacheSource) firstProvider.get();
        CatalogApi catalogApi = (CatalogApi) secondProvider.get();
        CatalogMemoryCache catalogMemoryCache = (CatalogMemoryCache) thirdProvider.get();

        FavoritesRepository favoritesRepository = create(cacheSource, catalogApi, catalogMemoryCache);
        return favoritesRepository;
    }
}
