package app.routes;

import deeplink2.ProductDeeplinkResolver;

/**
 * Builds a RecommendationType from the ProductDeeplinkResolver the wrapped provider returns,
 * looked up at get time rather than at construction.
 */
public final class RecommendationTypeProvider implements RA.d_2 {

    private final RA.h_2 provider;

    public RecommendationTypeProvider(RA.h_2 provider) {
        this.provider = provider;
    }

    public static RecommendationTypeProvider create(RA.h_2 provider) {
        return new RecommendationTypeProvider(provider);
    }

    public static RecommendationType newInstance(ProductDeeplinkResolver productDeeplinkResolver) {
        return new RecommendationType(productDeeplinkResolver);
    }

    /**
     * Each call fetches the resolver again; a non-ProductDeeplinkResolver result throws
     * ClassCastException at the cast.
     */
    @Override
    public RecommendationType get() {
        return newInstance((ProductDeeplinkResolver) this.provider.get());
    }
}
