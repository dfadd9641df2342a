package app.catalog;

import RA.d_2;
import RA.h_2;
import app.api.BackendApi;
import app.di.SearchResponseMapper;
import app.merchant4.MerchantRepository;

public final class TripleProvider implements d_2 {
    private final h_2 merchantRepositoryProvider;
    private final h_2 backendApiProvider;
    private final h_2 searchResponseMapperProvider;

    /**
     * Holds three providers unresolved; argument order must match the order that create expects.
     */
    public TripleProvider(h_2 merchantRepositoryProvider, h_2 backendApiProvider, h_2 searchResponseMapperProvider) {
        this.merchantRepositoryProvider = merchantRepositoryProvider;
        this.backendApiProvider = backendApiProvider;
        this.searchResponseMapperProvider = searchResponseMapperProvider;
    }

    public static TripleProvider of(h_2 merchantRepositoryProvider, h_2 backendApiProvider, h_2 searchResponseMapperProvider) {
        return new TripleProvider(merchantRepositoryProvider, backendApiProvider, searchResponseMapperProvider);
    }

    /**
     * Returns a new CatalogRepository from resolved dependencies; no caching is done here.
     */
    public static CatalogRepository create(MerchantRepository merchantRepository, BackendApi backendApi, SearchResponseMapper searchResponseMapper) {
        return new CatalogRepository(merchantRepository, backendApi, searchResponseMapper);
    }

    @Override
    public CatalogRepository get() {
        return create((MerchantRepository) merchantRepositoryProvider.get(), (BackendApi) backendApiProvider.get(), (SearchResponseMapper) searchResponseMapperProvider.get());
    }
}
