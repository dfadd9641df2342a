package app.inject;

import RA.d_2;
import RA.g_2;
import app.route.AppScreen;

/**
 * FeatureComponent.FeatureModule.provideSearchScreen()
 */
public final class ClientFactory implements d_2<AppScreen> {
    /**
     * Module whose provideSearchScreen() supplies the AppScreen.
     */
    private final FeatureComponent.FeatureModule component;

    public ClientFactory(FeatureComponent.FeatureModule component) {
        this.component = component;
    }

    public static ClientFactory create(FeatureComponent.FeatureModule component) {
        return new ClientFactory(component);
    }

    /**
     * Static entry point that wraps the module result through g_2.e.
     */
    public static AppScreen provideClient(FeatureComponent.FeatureModule instance) {
        return g_2.e(instance.provideSearchScreen());
    }

    @Override
    public AppScreen get() {
        // Each call asks the module again, with nothing stored here.
        return provideClient(this.component);
    }
}
