/*
 * Supplies DeliveryLocationsInteractorImpl instances through Dagger's Factory contract. The
 * constructor keeps seven providers. Each get call reads all seven once, casts each value to the
 * dependency its position expects, and passes them to newInstance, which calls the constructor
 * directly. The field names do not describe what the providers yield, so the casts in get are the
 * reliable map.
 */
package app.checkout2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.address2.GuestAddressRepository;
import app.callbacks4.FlagSource;
import app.callbacks4.ProviderSet;
import app.events3.ActionHandler;
import com.ixbevex.core.model.interactor.location.LocationInteractor;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import area.service.AreaService;

public final class DashboardFactory implements Factory {
    private final Provider cartProvider;
    private final Provider historyProvider;
    private final Provider locationProvider;
    private final Provider ordersProvider;
    private final Provider paymentProvider;
    private final Provider profileProvider;
    private final Provider userProvider;

    /**
     * Mapping by position: GuestAddressRepository, AreaService, SessionInteractor,
     * LocationInteractor, ActionHandler, FlagSource, ProviderSet. For example, the fifth provider,
     * stored as cartProvider, must yield an ActionHandler.
     */
    public DashboardFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.userProvider = provider;
        this.profileProvider = provider2;
        this.historyProvider = provider3;
        this.ordersProvider = provider4;
        this.cartProvider = provider5;
        this.paymentProvider = provider6;
        this.locationProvider = provider7;
    }

    public static DashboardFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new DashboardFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Static so that generated code can construct the interactor from ready instances without
     * going through providers.
     */
    public static DeliveryLocationsInteractorImpl newInstance(GuestAddressRepository guestAddressRepository, AreaService areaService, SessionInteractor sessionInteractor, LocationInteractor locationInteractor, ActionHandler actionHandler, FlagSource flagSource, ProviderSet providerSet) {
        return new DeliveryLocationsInteractorImpl(guestAddressRepository, areaService, sessionInteractor, locationInteractor, actionHandler, flagSource, providerSet);
    }

    @Override
    public DeliveryLocationsInteractorImpl get() {
        // Argument order must match the constructor of DeliveryLocationsInteractorImpl. Reordering
        // the casts without reordering the providers gives a ClassCastException or hands the
        // constructor the wrong dependency.
        return newInstance((GuestAddressRepository) this.userProvider.get(), (AreaService) this.profileProvider.get(), (SessionInteractor) this.historyProvider.get(), (LocationInteractor) this.ordersProvider.get(), (ActionHandler) this.cartProvider.get(), (FlagSource) this.paymentProvider.get(), (ProviderSet) this.locationProvider.get());
    }
}
