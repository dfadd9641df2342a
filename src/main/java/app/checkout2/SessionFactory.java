/*
 * Creates a DeliveryCheckoutInteractor on every get call. It resolves four providers in
 * constructor order, casts them and forwards them to newInstance.
 */
package app.checkout2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.cart2.CartMigrationSource;
import area.service.StreamProvider;

public final class SessionFactory implements Factory {
    private final Provider clockProvider;
    private final Provider contextProvider;
    private final Provider dataProvider;
    private final Provider loggerProvider;

    /**
     * Roles by position: CheckoutOrderCreator, SessionData, CartMigrationSource, StreamProvider.
     * The name clockProvider holds the CartMigrationSource and loggerProvider holds the
     * StreamProvider.
     */
    public SessionFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.contextProvider = provider;
        this.dataProvider = provider2;
        this.clockProvider = provider3;
        this.loggerProvider = provider4;
    }

    public static SessionFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new SessionFactory(provider, provider2, provider3, provider4);
    }

    public static DeliveryCheckoutInteractor newInstance(CheckoutOrderCreator checkoutOrderCreator, SessionData sessionData, CartMigrationSource cartMigrationSource, StreamProvider streamProvider) {
        return new DeliveryCheckoutInteractor(checkoutOrderCreator, sessionData, cartMigrationSource, streamProvider);
    }

    @Override
    public DeliveryCheckoutInteractor get() {
        // A wrongly typed binding surfaces here as a ClassCastException, because the fields are
        // raw Provider types.
        return newInstance((CheckoutOrderCreator) this.contextProvider.get(), (SessionData) this.dataProvider.get(), (CartMigrationSource) this.clockProvider.get(), (StreamProvider) this.loggerProvider.get());
    }
}
