package app.provider2;

import RA.d_2;
import RA.h_2;

import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.device.LocationRouteSource;
import app.geocode.GeocodeApi;
import app.locale.LocaleSettings;
import app.platform.Vendor;

import places.autocomplete.ItemPresenter;
import places.autocomplete.ScreenController;

/**
 * Builds a PlacesRepository from nine providers, resolved on every get.
 */
public final class PresenterFactory implements d_2<PlacesRepository> {
    private final h_2<Vendor> vendorProvider;
    private final h_2<GeocodeApi> geocodeApiProvider;
    /**
     * Typed only as String, so a wrong string binding would still compile; the key must come from
     * the matching qualified binding.
     */
    private final h_2<String> googleApiKeyProvider;
    private final h_2<LocaleSettings> localeSettingsProvider;
    private final h_2<LocationRouteSource> locationRouteSourceProvider;
    private final h_2<ItemPresenter> itemPresenterProvider;
    private final h_2<ScreenController> screenControllerProvider;
    private final h_2<ServiceProvider> serviceProviderProvider;
    private final h_2<ProviderSet> providerSetProvider;

    public PresenterFactory(h_2<Vendor> vendorProvider, h_2<GeocodeApi> geocodeApiProvider, h_2<String> googleApiKeyProvider,
                           h_2<LocaleSettings> localeSettingsProvider, h_2<LocationRouteSource> locationRouteSourceProvider,
                           h_2<ItemPresenter> itemPresenterProvider, h_2<ScreenController> screenControllerProvider,
                           h_2<ServiceProvider> serviceProviderProvider, h_2<ProviderSet> providerSetProvider) {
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

    public static PresenterFactory create(h_2<Vendor> vendorProvider, h_2<GeocodeApi> geocodeApiProvider,
                                         h_2<String> googleApiKeyProvider, h_2<LocaleSettings> localeSettingsProvider,
                                         h_2<LocationRouteSource> locationRouteSourceProvider, h_2<ItemPresenter> itemPresenterProvider,
                                         h_2<ScreenController> screenControllerProvider, h_2<ServiceProvider> serviceProviderProvider,
                                         h_2<ProviderSet> providerSetProvider) {
        return new PresenterFactory(vendorProvider, geocodeApiProvider, googleApiKeyProvider, localeSettingsProvider,
                locationRouteSourceProvider, itemPresenterProvider, screenControllerProvider, serviceProviderProvider, providerSetProvider);
    }

    /**
     * Argument order is positional and must stay aligned with the PlacesRepository constructor,
     * since several parameters could be confused if reordered.
     */
    public static PlacesRepository createPresenter(Vendor vendor, GeocodeApi geocodeApi, String googleApiKey, LocaleSettings localeSettings,
                                                  LocationRouteSource locationRouteSource, ItemPresenter itemPresenter,
                                                  ScreenController screenController, ServiceProvider serviceProvider, ProviderSet providerSet) {
        return new PlacesRepository(vendor, geocodeApi, googleApiKey, localeSettings, locationRouteSource, itemPresenter,
                screenController, serviceProvider, providerSet);
    }

    @Override
    public PlacesRepository get() {
        // Every provider is resolved in declaration order, creating a new repository per call.
        return createPresenter(this.vendorProvider.get(), this.geocodeApiProvider.get(), this.googleApiKeyProvider.get(),
                this.localeSettingsProvider.get(), this.locationRouteSourceProvider.get(), this.itemPresenterProvider.get(),
                this.screenControllerProvider.get(), this.serviceProviderProvider.get(), this.providerSetProvider.get());
    }
}
