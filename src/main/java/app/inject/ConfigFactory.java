/*
 * Dagger factory for the CatalogFiltersMemoryStore returned by FeatureModule.provideCartStorage.
 * get() and the static provideSettings both route through that single module call.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import catalog.CatalogFiltersMemoryStore;

/**
 * FeatureComponent.FeatureModule.provideCartStorage()
 */
public final class ConfigFactory implements Factory<CatalogFiltersMemoryStore> {
    private final FeatureComponent.FeatureModule component;

    public ConfigFactory(FeatureComponent.FeatureModule component) {
        this.component = component;
    }

    public static ConfigFactory create(FeatureComponent.FeatureModule component) {
        return new ConfigFactory(component);
    }

    public static CatalogFiltersMemoryStore provideSettings(FeatureComponent.FeatureModule instance) {
        // A null store from the module fails here with NullPointerException rather than later,
        // where the store is injected.
        return Preconditions.checkNotNullFromProvides(instance.provideCartStorage());
    }

    @Override
    public CatalogFiltersMemoryStore get() {
        return provideSettings(this.component);
    }
}
