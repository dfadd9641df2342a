/*
 * Dagger factory for the BlockLoader that FeatureModule.provideCatalogPresenter builds from a
 * MerchantApi, a SearchPageLoaderAdapter and Callbacks. get() pulls one value from each of its
 * three providers in that order. It forwards them with the stored module to the static
 * provideProcessor, which rejects a null result with NullPointerException.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.callbacks5.Callbacks;
import app.catalog.markers.BlockLoader;
import app.feature.SearchPageLoaderAdapter;
import app.merchant4.MerchantApi;

/**
 * FeatureComponent.FeatureModule.provideCatalogPresenter(MerchantApi, SearchPageLoaderAdapter, Callbacks)
 */
public final class ProcessorFactory implements Factory<BlockLoader> {
    private final FeatureComponent.FeatureModule component;
    /**
     * The three providers follow the module method's parameter order: merchant API, page loader
     * adapter, callbacks.
     */
    private final Provider<MerchantApi> firstProvider;
    private final Provider<SearchPageLoaderAdapter> secondProvider;
    private final Provider<Callbacks> thirdProvider;

    public ProcessorFactory(FeatureComponent.FeatureModule component, Provider<MerchantApi> merchantApiProvider, Provider<SearchPageLoaderAdapter> pageLoaderProvider, Provider<Callbacks> callbacksProvider) {
        this.component = component;
        this.firstProvider = merchantApiProvider;
        this.secondProvider = pageLoaderProvider;
        this.thirdProvider = callbacksProvider;
    }

    public static ProcessorFactory create(FeatureComponent.FeatureModule component, Provider<MerchantApi> merchantApiProvider, Provider<SearchPageLoaderAdapter> pageLoaderProvider, Provider<Callbacks> callbacksProvider) {
        return new ProcessorFactory(component, merchantApiProvider, pageLoaderProvider, callbacksProvider);
    }

    public static BlockLoader provideProcessor(FeatureComponent.FeatureModule instance, MerchantApi merchantApi, SearchPageLoaderAdapter pageLoaderAdapter, Callbacks callbacks) {
        return Preconditions.checkNotNullFromProvides(instance.provideCatalogPresenter(merchantApi, pageLoaderAdapter, callbacks));
    }

    @Override
    public BlockLoader get() {
        // Arguments are evaluated left to right before the module is called, so a provider that
        // throws stops construction before provideCatalogPresenter runs. Each call asks every
        // provider again.
        return provideProcessor(this.component, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
