/*
 * Dagger factory that builds a new RecommendationLoader around a CatalogBlockMapper taken from the
 * provider on each get call. wrap performs the same construction without a provider.
 */
package app.state4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.catalog.mapper.CatalogBlockMapper;

public final class ClientProvider implements Factory<RecommendationLoader> {

    private final Provider<CatalogBlockMapper> provider;

    public ClientProvider(Provider<CatalogBlockMapper> provider) {
        this.provider = provider;
    }

    public static ClientProvider of(Provider<CatalogBlockMapper> provider) {
        return new ClientProvider(provider);
    }

    public static RecommendationLoader wrap(CatalogBlockMapper inst) {
        return new RecommendationLoader(inst);
    }

    @Override public RecommendationLoader get() {
        return wrap(provider.get());
    }
}
