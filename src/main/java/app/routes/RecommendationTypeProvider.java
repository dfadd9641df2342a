/*
 * Creates a RecommendationType for Dagger on each get, wiring in a ProductDeeplinkResolver fetched
 * from the wrapped provider at call time, so no resolver is stored in the factory itself.
 */
package app.routes;

import deeplink2.ProductDeeplinkResolver;

public final class RecommendationTypeProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider provider;

    public RecommendationTypeProvider(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static RecommendationTypeProvider create(dagger.internal.Provider provider) {
        return new RecommendationTypeProvider(provider);
    }

    public static RecommendationType newInstance(ProductDeeplinkResolver productDeeplinkResolver) {
        return new RecommendationType(productDeeplinkResolver);
    }

    @Override
    public RecommendationType get() {
        // Every call asks the provider again and builds a new object; a provider of another type
        // throws ClassCastException here rather than at create.
        return newInstance((ProductDeeplinkResolver) this.provider.get());
    }
}
