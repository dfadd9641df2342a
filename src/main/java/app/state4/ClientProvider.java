package app.state4;

import RA.d_2;
import RA.h_2;

import app.catalog.mapper.CatalogBlockMapper;

public final class ClientProvider implements d_2<RecommendationLoader> {

    private final h_2<CatalogBlockMapper> provider;

    public ClientProvider(h_2<CatalogBlockMapper> provider) {
        this.provider = provider;
    }

    public static ClientProvider of(h_2<CatalogBlockMapper> provider) {
        return new ClientProvider(provider);
    }

    public static RecommendationLoader wrap(CatalogBlockMapper inst) {
        return new RecommendationLoader(inst);
    }

    /**
     * Each call asks the provider for a mapper and wraps it in a new RecommendationLoader.
     */
    @Override public RecommendationLoader get() {
        return wrap(provider.get());
    }
}
