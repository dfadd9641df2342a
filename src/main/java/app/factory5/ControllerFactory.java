package app.factory5;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import places.autocomplete.PlaceDetailsDataSource;
import places.autocomplete.ScreenController;

/**
 * A creation functor for instances of {@link ScreenController}.
 */
public final class ControllerFactory implements d_2<ScreenController> {
    private final PlacesModule module;

    /**
     * Queried only inside get(), never when the factory is constructed.
     */
    private final h_2<PlaceDetailsDataSource> provider;

    public ControllerFactory(PlacesModule placesModule, h_2<PlaceDetailsDataSource> provider) {
        this.module = placesModule;
        this.provider = provider;
    }

    @Override
    public ScreenController get() {
        // Creates the controller lazily, one provideController call per get().
        return provideController(this.module, this.provider.get());
    }

    public static ControllerFactory create(PlacesModule placesModule, h_2<PlaceDetailsDataSource> provider) {
        return new ControllerFactory(placesModule, provider);
    }

    public static ScreenController provideController(PlacesModule instance, PlaceDetailsDataSource dataSource) {
        // Same pattern as the presenter factory: the module binds the source and the result goes
        // through g_2.e.
        return g_2.e(instance.bindSource(dataSource));
    }
}
