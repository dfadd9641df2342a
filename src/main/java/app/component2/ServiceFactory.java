package app.component2;

import app.route.AppScreen;

/**
 * Provider with no inputs besides the component. Every get() calls provideService again, so each
 * call builds a fresh result.
 */
public final class ServiceFactory implements dagger.internal.Factory {
    private final AppStateInfoWrapper.AppComponent component;

    public ServiceFactory(AppStateInfoWrapper.AppComponent component) {
        this.component = component;
    }

    public static ServiceFactory create(AppStateInfoWrapper.AppComponent component) {
        return new ServiceFactory(component);
    }

    /**
     * Shared by get() and by direct static callers, so both paths apply dagger.internal.Preconditions.e the same way.
     */
    public static AppScreen provideService(AppStateInfoWrapper.AppComponent component) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(component.provideService());
    }

    public AppScreen get() {
        return provideService(component);
    }
}
