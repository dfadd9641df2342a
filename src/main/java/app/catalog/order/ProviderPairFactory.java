package app.catalog.order;

import RA.d_2;
import RA.h_2;
import app.merchant4.MerchantApi;
import app.search.SearchInteractor;

/**
 * Builds a fresh CatalogMainPageLoaderAdapter on every get(); the first provider must yield a
 * MerchantApi and the second a SearchInteractor, or the casts throw ClassCastException.
 */
public final class ProviderPairFactory implements d_2 {
    private final h_2 firstProvider;
    private final h_2 secondProvider;

    public ProviderPairFactory(h_2 firstProvider, h_2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProviderPairFactory create(h_2 firstProvider, h_2 secondProvider) {
        return new ProviderPairFactory(firstProvider, secondProvider);
    }

    public static CatalogMainPageLoaderAdapter combine(MerchantApi merchantApi, SearchInteractor searchInteractor) {
        return new CatalogMainPageLoaderAdapter(merchantApi, searchInteractor);
    }

    @Override
    public CatalogMainPageLoaderAdapter get() {
        // Both providers are queried on each call, so no adapter instance is shared between
        // callers.
        return combine((MerchantApi) firstProvider.get(), (SearchInteractor) secondProvider.get());
    }
}
