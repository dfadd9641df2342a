/*
 * Dagger factory that builds a PageLoaderAdapter from four providers. Each call to get pulls one
 * value from every provider, casts it to the type newInstance expects and returns a new adapter.
 * create and newInstance let generated code build the factory or the adapter directly.
 */
package app.catalog.versatile;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.catalog.mapper.CatalogBlockMapper;
import app.catalog.mapper.ItemSplitter;
import app.chat.mapping.ChatItemMapper;

public final class ServiceProvider implements Factory {
    private final Provider stateProvider;
    private final Provider tagProvider;
    private final Provider sourceProvider;
    private final Provider settingsProvider;

    /**
     * The provider order here must match newInstance's parameters: source, settings, tag, state. A
     * swap compiles but fails at run time.
     */
    public ServiceProvider(Provider sourceProvider, Provider settingsProvider, Provider tagProvider, Provider stateProvider) {
        this.sourceProvider = sourceProvider;
        this.settingsProvider = settingsProvider;
        this.tagProvider = tagProvider;
        this.stateProvider = stateProvider;
    }

    public static ServiceProvider create(Provider sourceProvider, Provider settingsProvider, Provider tagProvider, Provider stateProvider) {
        return new ServiceProvider(sourceProvider, settingsProvider, tagProvider, stateProvider);
    }

    public static PageLoaderAdapter newInstance(CatalogBlockMapper source, ItemSplitter settings, ChatItemMapper tag, app.callbacks4.ServiceProvider state) {
        return new PageLoaderAdapter(source, settings, tag, state);
    }

    @Override
    public PageLoaderAdapter get() {
        // The casts are unchecked until run time, so a provider that returns the wrong type fails
        // here with ClassCastException.
        return newInstance((CatalogBlockMapper) this.sourceProvider.get(), (ItemSplitter) this.settingsProvider.get(), (ChatItemMapper) this.tagProvider.get(), (app.callbacks4.ServiceProvider) this.stateProvider.get());
    }
}
