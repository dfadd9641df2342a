package app.catalog.versatile;

import RA.d_2;
import RA.h_2;

import app.catalog.mapper.CatalogBlockMapper;
import app.catalog.mapper.ItemSplitter;
import app.chat.mapping.ChatItemMapper;

/**
 * Factory that builds a PageLoaderAdapter from four providers; every get call resolves all of them
 * again.
 */
public final class ServiceProvider implements d_2 {
    private final h_2 stateProvider;
    private final h_2 tagProvider;
    private final h_2 sourceProvider;
    private final h_2 settingsProvider;

    public ServiceProvider(h_2 sourceProvider, h_2 settingsProvider, h_2 tagProvider, h_2 stateProvider) {
        this.sourceProvider = sourceProvider;
        this.settingsProvider = settingsProvider;
        this.tagProvider = tagProvider;
        this.stateProvider = stateProvider;
    }

    public static ServiceProvider create(h_2 sourceProvider, h_2 settingsProvider, h_2 tagProvider, h_2 stateProvider) {
        return new ServiceProvider(sourceProvider, settingsProvider, tagProvider, stateProvider);
    }

    /**
     * The last parameter is the app.callbacks4 ServiceProvider, not this class of the same simple
     * name.
     */
    public static PageLoaderAdapter newInstance(CatalogBlockMapper source, ItemSplitter settings, ChatItemMapper tag, app.callbacks4.ServiceProvider state) {
        return new PageLoaderAdapter(source, settings, tag, state);
    }

    @Override
    public PageLoaderAdapter get() {
        // The casts must match what each provider yields, otherwise get throws ClassCastException.
        return newInstance((CatalogBlockMapper) this.sourceProvider.get(), (ItemSplitter) this.settingsProvider.get(), (ChatItemMapper) this.tagProvider.get(), (app.callbacks4.ServiceProvider) this.stateProvider.get());
    }
}
