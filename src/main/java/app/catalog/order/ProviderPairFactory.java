/*
 * Dagger factory that builds a new CatalogMainPageLoaderAdapter on each get(), from a MerchantApi
 * taken from the first provider and a SearchInteractor taken from the second. create and the
 * constructor only store the two providers, so nothing is resolved before get().
 */
package app.catalog.order;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.merchant4.MerchantApi;
import app.search.SearchInteractor;

public final class ProviderPairFactory implements Factory {
    private final Provider firstProvider;
    private final Provider secondProvider;

    public ProviderPairFactory(Provider firstProvider, Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProviderPairFactory create(Provider firstProvider, Provider secondProvider) {
        return new ProviderPairFactory(firstProvider, secondProvider);
    }

    public static CatalogMainPageLoaderAdapter combine(MerchantApi merchantApi, SearchInteractor searchInteractor) {
        return new CatalogMainPageLoaderAdapter(merchantApi, searchInteractor);
    }

    @Override
    public CatalogMainPageLoaderAdapter get() {
        // The casts throw ClassCastException if the providers are passed in the other order or
        // yield other types.
        return combine((MerchantApi) firstProvider.get(), (SearchInteractor) secondProvider.get());
    }
}
