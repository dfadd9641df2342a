package app.catalog;

import RA.d_2;
import RA.h_2;
import app.api.BackendApi;
import merchantoffers.MerchantOffersRepository;

public final class PairProvider implements d_2 {
    private final h_2 merchantOffersRepositoryProvider;
    private final h_2 backendApiProvider;

    /**
     * Both providers are kept unresolved; nothing is fetched from them until get is called.
     */
    public PairProvider(h_2 merchantOffersRepositoryProvider, h_2 backendApiProvider) {
        this.merchantOffersRepositoryProvider = merchantOffersRepositoryProvider;
        this.backendApiProvider = backendApiProvider;
    }

    public static PairProvider of(h_2 merchantOffersRepositoryProvider, h_2 backendApiProvider) {
        return new PairProvider(merchantOffersRepositoryProvider, backendApiProvider);
    }

    /**
     * Builds a new interactor from already resolved dependencies, so callers that hold the
     * instances can skip the providers.
     */
    public static CatalogInteractor create(MerchantOffersRepository merchantOffersRepository, BackendApi backendApi) {
        return new CatalogInteractor(merchantOffersRepository, backendApi);
    }

    @Override
    public CatalogInteractor get() {
        return create((MerchantOffersRepository) merchantOffersRepositoryProvider.get(), (BackendApi) backendApiProvider.get());
    }
}
