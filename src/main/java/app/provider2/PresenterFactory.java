/*
 * Dagger factory that builds a PlacesRepository from nine dependencies: a Vendor, a GeocodeApi, a
 * String key, a LocaleManager, a LocationRouteSource, an ItemPresenter, a ScreenController, a
 * ServiceProvider and a ProviderSet. Each get() asks every provider once, in field order, and
 * passes the values to createPresenter, which calls the constructor in that same order. No
 * instance is kept, so each get() builds a new repository. create is a static shortcut for the
 * constructor.
 */
package app.provider2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.device.LocationRouteSource;
import app.geocode.GeocodeApi;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.platform.Vendor;

import places.autocomplete.ItemPresenter;
import places.autocomplete.ScreenController;

public final class PresenterFactory implements Factory<PlacesRepository> {
    private final Provider<Vendor> vendorProvider;
    private final Provider<GeocodeApi> geocodeApiProvider;
    /**
     * The key comes through a Provider, so its value is read anew on every get() rather than fixed
     * when the factory is built.
     */
    private final Provider<String> googleApiKeyProvider;
    private final Provider<LocaleManager> localeSettingsProvider;
    private final Provider<LocationRouteSource> locationRouteSourceProvider;
    private final Provider<ItemPresenter> itemPresenterProvider;
    private final Provider<ScreenController> screenControllerProvider;
    private final Provider<ServiceProvider> serviceProviderProvider;
    private final Provider<ProviderSet> providerSetProvider;

    /**
     * Providers are stored as given. None is called until get(), so building the factory resolves
     * no dependency.
     */
    public PresenterFactory(Provider<Vendor> vendorProvider, Provider<GeocodeApi> geocodeApiProvider, Provider<String> googleApiKeyProvider,
                           Provider<LocaleManager> localeSettingsProvider, Provider<LocationRouteSource> locationRouteSourceProvider,
                           Provider<ItemPresenter> itemPresenterProvider, Provider<ScreenController> screenControllerProvider,
                           Provider<ServiceProvider> serviceProviderProvider, Provider<ProviderSet> providerSetProvider) {
        this.vendorProvider = vendorProvider;
        this.geocodeApiProvider = geocodeApiProvider;
        this.googleApiKeyProvider = googleApiKeyProvider;
        this.localeSettingsProvider = localeSettingsProvider;
        this.locationRouteSourceProvider = locationRouteSourceProvider;
        this.itemPresenterProvider = itemPresenterProvider;
        this.screenControllerProvider = screenControllerProvider;
        this.serviceProviderProvider = serviceProviderProvider;
        this.providerSetProvider = providerSetProvider;
    }

    public static PresenterFactory create(Provider<Vendor> vendorProvider, Provider<GeocodeApi> geocodeApiProvider,
                                         Provider<String> googleApiKeyProvider, Provider<LocaleManager> localeSettingsProvider,
                                         Provider<LocationRouteSource> locationRouteSourceProvider, Provider<ItemPresenter> itemPresenterProvider,
                                         Provider<ScreenController> screenControllerProvider, Provider<ServiceProvider> serviceProviderProvider,
                                         Provider<ProviderSet> providerSetProvider) {
        // Passes the nine providers straight through in constructor order.
        return new PresenterFactory(vendorProvider, geocodeApiProvider, googleApiKeyProvider, localeSettingsProvider,
                locationRouteSourceProvider, itemPresenterProvider, screenControllerProvider, serviceProviderProvider, providerSetProvider);
    }

    /**
     * Builds the repository from values the caller already has, in the same argument order get()
     * uses, so no providers are needed.
     */
    public static PlacesRepository createPresenter(Vendor vendor, GeocodeApi geocodeApi, String googleApiKey, LocaleManager localeSettings,
                                                  LocationRouteSource locationRouteSource, ItemPresenter itemPresenter,
                                                  ScreenController screenController, ServiceProvider serviceProvider, ProviderSet providerSet) {
        return new PlacesRepository(vendor, geocodeApi, googleApiKey, localeSettings, locationRouteSource, itemPresenter,
                screenController, serviceProvider, providerSet);
    }

    @Override
    public PlacesRepository get() {
        // All nine values are resolved before the constructor runs. If any provider throws, no
        // repository is built.
        return createPresenter(this.vendorProvider.get(), this.geocodeApiProvider.get(), this.googleApiKeyProvider.get(),
                this.localeSettingsProvider.get(), this.locationRouteSourceProvider.get(), this.itemPresenterProvider.get(),
                this.screenControllerProvider.get(), this.serviceProviderProvider.get(), this.providerSetProvider.get());
    }
}
