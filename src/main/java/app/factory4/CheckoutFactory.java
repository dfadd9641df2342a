package app.factory4;

import app.api.DeliveryApi;

import app.callbacks4.ProviderSet;

import app.storage.SessionStorage;

/**
 * Builds a fresh OrderRepositoryImpl on each get(); any caching belongs to whoever wraps this
 * factory.
 */
public final class CheckoutFactory implements RA.d_2 {
    private final RA.h_2 sourceProvider;
    private final RA.h_2 settingsProvider;
    private final RA.h_2 sessionProvider;

    /**
     * Providers are held, not resolved, so their values are fetched only when get() runs.
     */
    public CheckoutFactory(RA.h_2 sourceProvider, RA.h_2 settingsProvider, RA.h_2 sessionProvider) {
        this.sourceProvider = sourceProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
    }

    public static CheckoutFactory create(RA.h_2 sourceProvider, RA.h_2 settingsProvider, RA.h_2 sessionProvider) {
        return new CheckoutFactory(sourceProvider, settingsProvider, sessionProvider);
    }

    /**
     * Static so the graph can build the repository without a factory instance; argument order must
     * match the constructor.
     */
    public static OrderRepositoryImpl provide(DeliveryApi source, SessionStorage settings, ProviderSet sessionProvider) {
        return new OrderRepositoryImpl(source, settings, sessionProvider);
    }

    @Override
    public OrderRepositoryImpl get() {
        // Each call resolves all three providers again, so a non-cached provider yields new
        // dependencies every time.
        return provide((DeliveryApi) this.sourceProvider.get(), (SessionStorage) this.settingsProvider.get(), (ProviderSet) this.sessionProvider.get());
    }
}
