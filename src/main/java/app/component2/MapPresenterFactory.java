/*
 * Supplies a BlockLoader built by component.provideMapPresenter from a CategoryPagePresenter and a
 * MerchantApi, and get() draws both from their providers on every call. The static
 * provideMapPresenter does the building, so callers that already hold both arguments can skip the
 * provider lookups.
 */
package app.component2;

import app.catalog2.CategoryPagePresenter;
import app.catalog.markers.BlockLoader;
import app.merchant4.MerchantApi;

public final class MapPresenterFactory implements dagger.internal.Factory {
    private final AppStateInfoWrapper.AppComponent component;
    /**
     * These are raw providers and their values are cast in get(), so a provider yielding another
     * type fails there with ClassCastException.
     */
    private final dagger.internal.Provider presenterProvider;
    private final dagger.internal.Provider configProvider;

    public MapPresenterFactory(AppStateInfoWrapper.AppComponent component, dagger.internal.Provider presenterProvider, dagger.internal.Provider configProvider) {
        this.component = component;
        this.presenterProvider = presenterProvider;
        this.configProvider = configProvider;
    }

    public static MapPresenterFactory create(AppStateInfoWrapper.AppComponent component, dagger.internal.Provider presenterProvider, dagger.internal.Provider configProvider) {
        return new MapPresenterFactory(component, presenterProvider, configProvider);
    }

    /**
     * The result of component.provideMapPresenter is passed through dagger.internal.Preconditions.e before it is
     * returned, so every caller sees the same post-processing.
     */
    public static BlockLoader provideMapPresenter(AppStateInfoWrapper.AppComponent component, CategoryPagePresenter presenter, MerchantApi config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideMapPresenter(presenter, config));
    }

    public BlockLoader get() {
        // The presenter is requested before the config, and nothing is cached, so each call asks
        // the component afresh.
        return provideMapPresenter(component, (CategoryPagePresenter) presenterProvider.get(), (MerchantApi) configProvider.get());
    }
}
