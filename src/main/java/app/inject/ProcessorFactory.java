package app.inject;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.callbacks5.Callbacks;
import app.catalog.markers.BlockLoader;
import app.feature.SearchPageLoaderAdapter;
import app.merchant4.MerchantApi;

/**
 * FeatureComponent.FeatureModule.provideCatalogPresenter(MerchantApi, SearchPageLoaderAdapter, Callbacks)
 */
public final class ProcessorFactory implements d_2<BlockLoader> {
    private final FeatureComponent.FeatureModule component;
    /**
     * The three providers map positionally onto provideCatalogPresenter's parameters.
     */
    private final h_2<MerchantApi> firstProvider;
    private final h_2<SearchPageLoaderAdapter> secondProvider;
    private final h_2<Callbacks> thirdProvider;

    public ProcessorFactory(FeatureComponent.FeatureModule component, h_2<MerchantApi> merchantApiProvider, h_2<SearchPageLoaderAdapter> pageLoaderProvider, h_2<Callbacks> callbacksProvider) {
        this.component = component;
        this.firstProvider = merchantApiProvider;
        this.secondProvider = pageLoaderProvider;
        this.thirdProvider = callbacksProvider;
    }

    public static ProcessorFactory create(FeatureComponent.FeatureModule component, h_2<MerchantApi> merchantApiProvider, h_2<SearchPageLoaderAdapter> pageLoaderProvider, h_2<Callbacks> callbacksProvider) {
        return new ProcessorFactory(component, merchantApiProvider, pageLoaderProvider, callbacksProvider);
    }

    /**
     * The parameter order must stay MerchantApi, SearchPageLoaderAdapter, Callbacks to match the
     * module method.
     */
    public static BlockLoader provideProcessor(FeatureComponent.FeatureModule instance, MerchantApi merchantApi, SearchPageLoaderAdapter pageLoaderAdapter, Callbacks callbacks) {
        return g_2.e(instance.provideCatalogPresenter(merchantApi, pageLoaderAdapter, callbacks));
    }

    @Override
    public BlockLoader get() {
        // The providers are evaluated left to right on each call. Any of them throwing stops the
        // module call.
        return provideProcessor(this.component, this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
