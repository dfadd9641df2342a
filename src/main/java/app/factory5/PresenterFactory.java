/*
 * A Dagger factory for ItemPresenter: each get call asks the provider for an
 * AutocompleteDataSource and passes it to the module's bindRepository. A null result from that
 * method is rejected by checkNotNullFromProvides with a NullPointerException.
 */
package app.factory5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import places.autocomplete.AutocompleteDataSource;
import places.autocomplete.ItemPresenter;

/**
 * A creation functor for instances of {@link ItemPresenter}.
 */
public final class PresenterFactory implements Factory<ItemPresenter> {
    private final PlacesModule module;

    /**
     * The data source is resolved lazily in get, not when the factory is constructed.
     */
    private final Provider<AutocompleteDataSource> provider;

    public PresenterFactory(PlacesModule placesModule, Provider<AutocompleteDataSource> provider) {
        this.module = placesModule;
        this.provider = provider;
    }

    @Override
    public ItemPresenter get() {
        // The provider is queried anew on every call, so whether the repository instance is shared
        // depends on how that provider is scoped.
        return providePresenter(this.module, this.provider.get());
    }

    public static PresenterFactory create(PlacesModule placesModule, Provider<AutocompleteDataSource> provider) {
        return new PresenterFactory(placesModule, provider);
    }

    public static ItemPresenter providePresenter(PlacesModule instance, AutocompleteDataSource repository) {
        // The bound result is passed through Preconditions.e before it is returned.
        return Preconditions.checkNotNullFromProvides(instance.bindRepository(repository));
    }
}
