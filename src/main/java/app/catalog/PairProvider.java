/*
 * Dagger factory for CatalogInteractor. get takes a MerchantOffersRepository and a BackendApi from
 * its two providers and hands them to create, which constructs a new interactor on every call. The
 * static of and create methods let component code build either the factory or the interactor
 * directly.
 */
package app.catalog;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.api.BackendApi;
import merchantoffers.MerchantOffersRepository;

public final class PairProvider implements Factory {
    private final Provider merchantOffersRepositoryProvider;
    private final Provider backendApiProvider;

    public PairProvider(Provider merchantOffersRepositoryProvider, Provider backendApiProvider) {
        this.merchantOffersRepositoryProvider = merchantOffersRepositoryProvider;
        this.backendApiProvider = backendApiProvider;
    }

    public static PairProvider of(Provider merchantOffersRepositoryProvider, Provider backendApiProvider) {
        return new PairProvider(merchantOffersRepositoryProvider, backendApiProvider);
    }

    public static CatalogInteractor create(MerchantOffersRepository merchantOffersRepository, BackendApi backendApi) {
        return new CatalogInteractor(merchantOffersRepository, backendApi);
    }

    @Override
    public CatalogInteractor get() {
        // The providers are raw, so these casts are checked only at runtime; a provider bound to
        // the wrong type fails here with ClassCastException.
        return create((MerchantOffersRepository) merchantOffersRepositoryProvider.get(), (BackendApi) backendApiProvider.get());
    }
}
