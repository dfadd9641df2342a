/*
 * Dagger factory that builds a RecommendationRepositoryImpl from three providers: a BackendApi, a
 * SearchResponseMapper and an OrderApi. Each get queries all three providers and constructs a new
 * repository, with no caching at this level. newInstance builds the same object from values
 * already at hand.
 */
package recommendation;

import app.api.BackendApi;
import app.di.SearchResponseMapper;
import app.order.api.OrderApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountPresenterFactory implements Factory {
    private final Provider apiProvider;
    private final Provider mapperProvider;
    private final Provider orderApiProvider;

    public AccountPresenterFactory(Provider apiProvider, Provider mapperProvider, Provider orderApiProvider) {
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
        this.orderApiProvider = orderApiProvider;
    }

    public static AccountPresenterFactory create(Provider apiProvider, Provider mapperProvider, Provider orderApiProvider) {
        return new AccountPresenterFactory(apiProvider, mapperProvider, orderApiProvider);
    }

    public static RecommendationRepositoryImpl newInstance(BackendApi backendApi, SearchResponseMapper searchResponseMapper, OrderApi orderApi) {
        return new RecommendationRepositoryImpl(backendApi, searchResponseMapper, orderApi);
    }

    @Override
    public RecommendationRepositoryImpl get() {
        // Providers are read in argument order: API, mapper, then order API. A wrong type from any
        // of them fails at its cast with ClassCastException, before the repository is created.
        return newInstance((BackendApi) this.apiProvider.get(), (SearchResponseMapper) this.mapperProvider.get(), (OrderApi) this.orderApiProvider.get());
    }
}
