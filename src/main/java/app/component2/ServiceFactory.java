package app.component2;

import app.route.AppScreen;

/**
 * Provider with no inputs besides the component. Every get() calls provideService again, so each
 * call builds a fresh result.
 */
public final class ServiceFactory implements RA.d_2 {
    private final AppStateInfoWrapper.AppComponent component;

    public ServiceFactory(AppStateInfoWrapper.AppComponent component) {
        this.component = component;
    }

    public static ServiceFactory create(AppStateInfoWrapper.AppComponent component) {
        return new ServiceFactory(component);
    }

    /**
     * Shared by get() and by direct static callers, so both paths apply RA.g_2.e the same way.
     */
    public static AppScreen provideService(AppStateInfoWrapper.AppComponent component) {
        return RA.g_2.e(component.provideService());
    }

    public AppScreen get() {
        return provideService(component);
    }
}
