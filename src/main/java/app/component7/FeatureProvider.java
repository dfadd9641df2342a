/*
 * Produces a BlockLoader by calling the module's createCatalogRevampPresenter with three
 * dependencies, a MerchantApi, a CatalogMainPageLoaderAdapter and Callbacks, taken in that order
 * from the three stored providers on every get. The static provide lets callers pass resolved
 * values directly, and both paths reject a null result through Preconditions.
 */
package app.component7;

import app.catalog.order.CatalogMainPageLoaderAdapter;

import app.callbacks5.Callbacks;

import app.catalog.markers.BlockLoader;

import dagger.internal.Preconditions;
import app.provide.Provider;

public final class FeatureProvider implements Provider {
    private final PayNowFeatures.PayNowModule module;
    /**
     * Feeds the MerchantApi argument; the second and third providers feed the loader adapter and
     * the Callbacks.
     */
    private final dagger.internal.Provider firstProvider;
    private final dagger.internal.Provider secondProvider;
    private final dagger.internal.Provider thirdProvider;

    public FeatureProvider(
            PayNowFeatures.PayNowModule module,
            dagger.internal.Provider firstProvider,
            dagger.internal.Provider secondProvider,
            dagger.internal.Provider thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static FeatureProvider create(
            PayNowFeatures.PayNowModule module,
            dagger.internal.Provider firstProvider,
            dagger.internal.Provider secondProvider,
            dagger.internal.Provider thirdProvider) {
        return new FeatureProvider(module, firstProvider, secondProvider, thirdProvider);
    }

    public static BlockLoader provide(
            PayNowFeatures.PayNowModule module,
            app.merchant4.MerchantApi merchantApi,
            CatalogMainPageLoaderAdapter loaderAdapter,
            Callbacks callbacks) {
        return (BlockLoader) Preconditions.checkNotNull(module.createCatalogRevampPresenter(merchantApi, loaderAdapter, callbacks));
    }

    @Override
    public BlockLoader get() {
        // Providers are called in field order; a provider bound to the wrong type fails here with
        // ClassCastException.
        return provide(
                this.module,
                (app.merchant4.MerchantApi) this.firstProvider.get(),
                (CatalogMainPageLoaderAdapter) this.secondProvider.get(),
                (app.callbacks5.Callbacks) this.thirdProvider.get());
    }
}
