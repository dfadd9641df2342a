/*
 * Builds a new CheckoutConfig on every get call from four Dagger providers. create stores the
 * providers, and get pulls one value from each provider, casts it and hands all four to
 * newInstance. The role of each provider is fixed by its position in the constructor, not by its
 * field name.
 */
package app.checkout2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.cart2.CartMigrationSource;
import area.service.StreamProvider;

public final class ConfigFactory implements Factory {
    private final Provider cacheProvider;
    private final Provider clientProvider;
    private final Provider storeProvider;
    private final Provider timerProvider;

    /**
     * Position decides the role: the first provider must supply a CheckoutOrderCreator, the second
     * a CheckoutStore, the third a CartMigrationSource and the fourth a StreamProvider.
     */
    public ConfigFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.clientProvider = provider;
        this.storeProvider = provider2;
        this.cacheProvider = provider3;
        this.timerProvider = provider4;
    }

    public static ConfigFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new ConfigFactory(provider, provider2, provider3, provider4);
    }

    public static CheckoutConfig newInstance(CheckoutOrderCreator checkoutOrderCreator, CheckoutStore checkoutStore, CartMigrationSource cartMigrationSource, StreamProvider streamProvider) {
        return new CheckoutConfig(checkoutOrderCreator, checkoutStore, cartMigrationSource, streamProvider);
    }

    @Override
    public CheckoutConfig get() {
        // The Provider fields are raw, so a provider wired to the wrong type only fails here, as a
        // ClassCastException.
        return newInstance((CheckoutOrderCreator) this.clientProvider.get(), (CheckoutStore) this.storeProvider.get(), (CartMigrationSource) this.cacheProvider.get(), (StreamProvider) this.timerProvider.get());
    }
}
