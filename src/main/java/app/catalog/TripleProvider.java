/*
 * Dagger factory for CatalogRepository. get pulls a MerchantRepository, a BackendApi and a
 * SearchResponseMapper from three providers, in that order, and passes them to create, which
 * builds a new repository. The static of builds the factory, and create can also be called
 * directly with ready dependencies.
 */
package app.catalog;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.api.BackendApi;
import app.di.SearchResponseMapper;
import app.merchant4.MerchantRepository;

public final class TripleProvider implements Factory {
    private final Provider merchantRepositoryProvider;
    private final Provider backendApiProvider;
    private final Provider searchResponseMapperProvider;

    public TripleProvider(Provider merchantRepositoryProvider, Provider backendApiProvider, Provider searchResponseMapperProvider) {
        this.merchantRepositoryProvider = merchantRepositoryProvider;
        this.backendApiProvider = backendApiProvider;
        this.searchResponseMapperProvider = searchResponseMapperProvider;
    }

    public static TripleProvider of(Provider merchantRepositoryProvider, Provider backendApiProvider, Provider searchResponseMapperProvider) {
        return new TripleProvider(merchantRepositoryProvider, backendApiProvider, searchResponseMapperProvider);
    }

    public static CatalogRepository create(MerchantRepository merchantRepository, BackendApi backendApi, SearchResponseMapper searchResponseMapper) {
        return new CatalogRepository(merchantRepository, backendApi, searchResponseMapper);
    }

    @Override
    public CatalogRepository get() {
        // Every call returns a fresh CatalogRepository. Whether the three dependencies are shared
        // between calls depends on how their providers are scoped. The raw casts fail with
        // ClassCastException if a provider is wired to the wrong type.
        return create((MerchantRepository) merchantRepositoryProvider.get(), (BackendApi) backendApiProvider.get(), (SearchResponseMapper) searchResponseMapperProvider.get());
    }
}
