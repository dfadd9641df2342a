/*
 * Builds a ShoppingCartService on each get by pulling five values from dagger providers and
 * passing them, in constructor order, to the static create. The provider field names do not match
 * what they yield. get casts them by position, so the constructor's a through e must be supplied
 * as the product repository, delivery locations interactor, loyalty reward interactor,
 * ServiceProvider and LocaleManager. A provider in the wrong slot fails only when get runs, with a
 * ClassCastException.
 */
package cart2;

import app.provide.Provider;

import app.callbacks4.ServiceProvider;
import products.MerchantProductRepository;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor;
import loyalty.LoyaltyRewardInteractor;

public final class ScreenPresenterProvider
        implements Provider {

    /**
     * Yields the MerchantProductRepository, not a ServiceProvider.
     */
    private final dagger.internal.Provider serviceProvider;

    /**
     * Yields the DeliveryLocationsInteractor.
     */
    private final dagger.internal.Provider storeProvider;

    /**
     * Yields the LoyaltyRewardInteractor.
     */
    private final dagger.internal.Provider eventsProvider;

    /**
     * Yields the ServiceProvider that create receives fourth.
     */
    private final dagger.internal.Provider clockProvider;

    private final dagger.internal.Provider analyticsProvider;

    public ScreenPresenterProvider(
            dagger.internal.Provider a,
            dagger.internal.Provider b,
            dagger.internal.Provider c,
            dagger.internal.Provider d,
            dagger.internal.Provider e
    ) {
        this.serviceProvider = a;
        this.storeProvider = b;
        this.eventsProvider = c;
        this.clockProvider = d;
        this.analyticsProvider = e;
    }

    public static ScreenPresenterProvider of(
            dagger.internal.Provider a,
            dagger.internal.Provider b,
            dagger.internal.Provider c,
            dagger.internal.Provider d,
            dagger.internal.Provider e
    ) {
        ScreenPresenterProvider instance = new ScreenPresenterProvider(a, b, c, d, e);
        return instance;
    }

    public static ShoppingCartService create(
            MerchantProductRepository merchantProductRepository,
            DeliveryLocationsInteractor deliveryLocationsInteractor,
            LoyaltyRewardInteractor loyaltyRewardInteractor,
            ServiceProvider serviceProvider,
            LocaleManager localeSettings
    ) {
        ShoppingCartService cartService = new ShoppingCartService(merchantProductRepository, deliveryLocationsInteractor, loyaltyRewardInteractor, serviceProvider, localeSettings);
        return cartService;
    }

    @Override
    public ShoppingCartService get() {
        MerchantProductRepository merchantProductRepository = (MerchantProductRepository) serviceProvider.get();
        DeliveryLocationsInteractor deliveryLocationsInteractor = (DeliveryLocationsInteractor) storeProvider.get();
        LoyaltyRewardInteractor loyaltyRewardInteractor = (LoyaltyRewardInteractor) eventsProvider.get();
        // This local shadows the serviceProvider field, so any later line in get that means the
        // field must write this.serviceProvider.
        ServiceProvider serviceProvider = (ServiceProvider) clockProvider.get();
        // The field named analyticsProvider supplies the LocaleManager.
        LocaleManager localeSettings = (LocaleManager) analyticsProvider.get();

        ShoppingCartService cartService = create(merchantProductRepository, deliveryLocationsInteractor, loyaltyRewardInteractor, serviceProvider, localeSettings);
        return cartService;
    }
}
