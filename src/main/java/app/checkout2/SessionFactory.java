package app.checkout2;

import RA.d_2;
import RA.h_2;

import app.cart2.CartMigrationSource;
import area.service.StreamProvider;

/**
 * Builds a DeliveryCheckoutInteractor from four providers, fetching each one freshly on every
 * get().
 */
public final class SessionFactory implements d_2 {
    private final h_2 clockProvider;
    private final h_2 contextProvider;
    private final h_2 dataProvider;
    private final h_2 loggerProvider;

    public SessionFactory(h_2 provider, h_2 provider2, h_2 provider3, h_2 provider4) {
        this.contextProvider = provider;
        this.dataProvider = provider2;
        this.clockProvider = provider3;
        this.loggerProvider = provider4;
    }

    public static SessionFactory create(h_2 provider, h_2 provider2, h_2 provider3, h_2 provider4) {
        return new SessionFactory(provider, provider2, provider3, provider4);
    }

    public static DeliveryCheckoutInteractor newInstance(CheckoutOrderCreator checkoutOrderCreator, SessionData sessionData, CartMigrationSource cartMigrationSource, StreamProvider streamProvider) {
        return new DeliveryCheckoutInteractor(checkoutOrderCreator, sessionData, cartMigrationSource, streamProvider);
    }

    /**
     * The clock provider supplies CartMigrationSource and the logger provider StreamProvider, so
     * go by argument position, not by field name.
     */
    @Override
    public DeliveryCheckoutInteractor get() {
        return newInstance((CheckoutOrderCreator) this.contextProvider.get(), (SessionData) this.dataProvider.get(), (CartMigrationSource) this.clockProvider.get(), (StreamProvider) this.loggerProvider.get());
    }
}
