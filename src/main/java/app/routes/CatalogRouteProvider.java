/*
 * Creates a CatalogRoute for Dagger by fetching a CatalogDeeplinkResolver from the wrapped
 * provider on each get, so each route receives whatever resolver the provider returns at that
 * call.
 */
package app.routes;

import deeplink2.CatalogDeeplinkResolver;

public final class CatalogRouteProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider provider;

    public CatalogRouteProvider(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static CatalogRouteProvider create(dagger.internal.Provider provider) {
        return new CatalogRouteProvider(provider);
    }

    public static CatalogRoute newInstance(CatalogDeeplinkResolver catalogDeeplinkResolver) {
        return new CatalogRoute(catalogDeeplinkResolver);
    }

    @Override
    public CatalogRoute get() {
        // The raw provider is cast here; a provider yielding another type throws
        // ClassCastException on get.
        return newInstance((CatalogDeeplinkResolver) this.provider.get());
    }
}
