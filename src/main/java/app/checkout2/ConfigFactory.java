package app.checkout2;

import RA.d_2;
import RA.h_2;

import app.cart2.CartMigrationSource;
import area.service.StreamProvider;

/**
 * Builds a new CheckoutConfig on every get() from four providers, passed in constructor order.
 */
public final class ConfigFactory implements d_2 {
    private final h_2 cacheProvider;
    private final h_2 clientProvider;
    private final h_2 storeProvider;
    private final h_2 timerProvider;

    public ConfigFactory(h_2 provider, h_2 provider2, h_2 provider3, h_2 provider4) {
        this.clientProvider = provider;
        this.storeProvider = provider2;
        this.cacheProvider = provider3;
        this.timerProvider = provider4;
    }

    public static ConfigFactory create(h_2 provider, h_2 provider2, h_2 provider3, h_2 provider4) {
        return new ConfigFactory(provider, provider2, provider3, provider4);
    }

    public static CheckoutConfig newInstance(CheckoutOrderCreator checkoutOrderCreator, CheckoutStore checkoutStore, CartMigrationSource cartMigrationSource, StreamProvider streamProvider) {
        return new CheckoutConfig(checkoutOrderCreator, checkoutStore, cartMigrationSource, streamProvider);
    }

    /**
     * The cache provider supplies CartMigrationSource and the timer provider StreamProvider; the
     * field names do not match the types they return.
     */
    @Override
    public CheckoutConfig get() {
        return newInstance((CheckoutOrderCreator) this.clientProvider.get(), (CheckoutStore) this.storeProvider.get(), (CartMigrationSource) this.cacheProvider.get(), (StreamProvider) this.timerProvider.get());
    }
}
