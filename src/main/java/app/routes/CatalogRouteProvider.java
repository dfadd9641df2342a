package app.routes;

import deeplink2.CatalogDeeplinkResolver;

/**
 * Builds a CatalogRoute from the CatalogDeeplinkResolver the wrapped provider returns, looked up
 * only when get is called.
 */
public final class CatalogRouteProvider implements RA.d_2 {

    private final RA.h_2 provider;

    public CatalogRouteProvider(RA.h_2 provider) {
        this.provider = provider;
    }

    public static CatalogRouteProvider create(RA.h_2 provider) {
        return new CatalogRouteProvider(provider);
    }

    public static CatalogRoute newInstance(CatalogDeeplinkResolver catalogDeeplinkResolver) {
        return new CatalogRoute(catalogDeeplinkResolver);
    }

    /**
     * Resolver is fetched per call; a result of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public CatalogRoute get() {
        return newInstance((CatalogDeeplinkResolver) this.provider.get());
    }
}
