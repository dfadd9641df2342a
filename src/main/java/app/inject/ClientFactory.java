/*
 * Dagger factory for the AppScreen from FeatureModule.provideSearchScreen. It needs no other
 * dependency, only the module instance kept from construction.
 */
package app.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.route.AppScreen;

/**
 * FeatureComponent.FeatureModule.provideSearchScreen()
 */
public final class ClientFactory implements Factory<AppScreen> {
    private final FeatureComponent.FeatureModule component;

    public ClientFactory(FeatureComponent.FeatureModule component) {
        this.component = component;
    }

    public static ClientFactory create(FeatureComponent.FeatureModule component) {
        return new ClientFactory(component);
    }

    /**
     * Static entry point that wraps the module result through Preconditions.e.
     */
    public static AppScreen provideClient(FeatureComponent.FeatureModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchScreen());
    }

    @Override
    public AppScreen get() {
        // Calls the module on each get(), so whether the same screen comes back depends on
        // provideSearchScreen. A null result throws NullPointerException.
        return provideClient(this.component);
    }
}
