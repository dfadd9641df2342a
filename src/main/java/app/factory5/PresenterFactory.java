package app.factory5;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import places.autocomplete.AutocompleteDataSource;
import places.autocomplete.ItemPresenter;

/**
 * A creation functor for instances of {@link ItemPresenter}.
 */
public final class PresenterFactory implements d_2<ItemPresenter> {
    /**
     * The same module instance serves every get() call.
     */
    private final PlacesModule module;

    private final h_2<AutocompleteDataSource> provider;

    public PresenterFactory(PlacesModule placesModule, h_2<AutocompleteDataSource> provider) {
        this.module = placesModule;
        this.provider = provider;
    }

    @Override
    public ItemPresenter get() {
        // Asks the provider again on every call, so each presenter can get a fresh data source if
        // the provider hands out new ones.
        return providePresenter(this.module, this.provider.get());
    }

    public static PresenterFactory create(PlacesModule placesModule, h_2<AutocompleteDataSource> provider) {
        return new PresenterFactory(placesModule, provider);
    }

    public static ItemPresenter providePresenter(PlacesModule instance, AutocompleteDataSource repository) {
        // The bound result is passed through g_2.e before it is returned.
        return g_2.e(instance.bindRepository(repository));
    }
}
