package app.checkout2;

import RA.d_2;
import RA.h_2;

import app.address2.GuestAddressRepository;
import app.callbacks4.FlagSource;
import app.callbacks4.ProviderSet;
import app.events3.ActionHandler;
import app.location.LocationInteractor;
import app.session.SessionInteractor;
import area.service.AreaService;

/**
 * Builds a DeliveryLocationsInteractorImpl from seven providers, fetching each one again on every
 * get().
 */
public final class DashboardFactory implements d_2 {
    private final h_2 cartProvider;
    private final h_2 historyProvider;
    private final h_2 locationProvider;
    private final h_2 ordersProvider;
    private final h_2 paymentProvider;
    private final h_2 profileProvider;
    private final h_2 userProvider;

    /**
     * Provider field names do not describe what they supply; the position alone decides which
     * constructor argument each one feeds.
     */
    public DashboardFactory(h_2 provider, h_2 provider2, h_2 provider3, h_2 provider4, h_2 provider5, h_2 provider6, h_2 provider7) {
        this.userProvider = provider;
        this.profileProvider = provider2;
        this.historyProvider = provider3;
        this.ordersProvider = provider4;
        this.cartProvider = provider5;
        this.paymentProvider = provider6;
        this.locationProvider = provider7;
    }

    public static DashboardFactory create(h_2 provider, h_2 provider2, h_2 provider3, h_2 provider4, h_2 provider5, h_2 provider6, h_2 provider7) {
        return new DashboardFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static DeliveryLocationsInteractorImpl newInstance(GuestAddressRepository guestAddressRepository, AreaService areaService, SessionInteractor sessionInteractor, LocationInteractor locationInteractor, ActionHandler actionHandler, FlagSource flagSource, ProviderSet providerSet) {
        return new DeliveryLocationsInteractorImpl(guestAddressRepository, areaService, sessionInteractor, locationInteractor, actionHandler, flagSource, providerSet);
    }

    /**
     * Provider order maps to repository, area service, session, location, action handler, flag
     * source, provider set; reordering either list silently misroutes or fails the casts.
     */
    @Override
    public DeliveryLocationsInteractorImpl get() {
        return newInstance((GuestAddressRepository) this.userProvider.get(), (AreaService) this.profileProvider.get(), (SessionInteractor) this.historyProvider.get(), (LocationInteractor) this.ordersProvider.get(), (ActionHandler) this.cartProvider.get(), (FlagSource) this.paymentProvider.get(), (ProviderSet) this.locationProvider.get());
    }
}
