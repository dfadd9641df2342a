package app.factory5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import places.autocomplete.PlaceDetailsDataSource;
import places.autocomplete.ScreenController;

/**
 * A creation functor for instances of {@link ScreenController}.
 */
public final class ControllerFactory implements Factory<ScreenController> {
    private final PlacesModule module;

    /**
     * Queried only inside get(), never when the factory is constructed.
     */
    private final Provider<PlaceDetailsDataSource> provider;

    public ControllerFactory(PlacesModule placesModule, Provider<PlaceDetailsDataSource> provider) {
        this.module = placesModule;
        this.provider = provider;
    }

    @Override
    public ScreenController get() {
        // Creates the controller lazily, one provideController call per get().
        return provideController(this.module, this.provider.get());
    }

    public static ControllerFactory create(PlacesModule placesModule, Provider<PlaceDetailsDataSource> provider) {
        return new ControllerFactory(placesModule, provider);
    }

    public static ScreenController provideController(PlacesModule instance, PlaceDetailsDataSource dataSource) {
        // Same pattern as the presenter factory: the module binds the source and the result goes
        // through Preconditions.e.
        return Preconditions.checkNotNullFromProvides(instance.bindSource(dataSource));
    }
}
