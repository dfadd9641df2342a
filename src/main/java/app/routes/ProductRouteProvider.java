/*
 * Builds a ProductRoute for Dagger on each get, passing in the ProductDeeplinkResolver that the
 * wrapped provider returns at that moment; the factory holds only the provider.
 */
package app.routes;

import deeplink2.ProductDeeplinkResolver;

public final class ProductRouteProvider implements dagger.internal.Factory {

    private final dagger.internal.Provider provider;

    public ProductRouteProvider(dagger.internal.Provider provider) {
        this.provider = provider;
    }

    public static ProductRouteProvider create(dagger.internal.Provider provider) {
        return new ProductRouteProvider(provider);
    }

    public static ProductRoute newInstance(ProductDeeplinkResolver productDeeplinkResolver) {
        return new ProductRoute(productDeeplinkResolver);
    }

    @Override
    public ProductRoute get() {
        // No route is cached; each call queries the provider anew, and a wrongly typed provider
        // fails the cast here.
        return newInstance((ProductDeeplinkResolver) this.provider.get());
    }
}
