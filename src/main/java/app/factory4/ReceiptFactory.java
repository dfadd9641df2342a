package app.factory4;

import app.api.DeliveryApi;

import app.callbacks4.ProviderSet;

/**
 * Two-dependency factory for OrderRxRepository; get() makes a new instance each call.
 */
public final class ReceiptFactory implements RA.d_2 {
    private final RA.h_2 sourceProvider;
    private final RA.h_2 settingsProvider;

    public ReceiptFactory(RA.h_2 sourceProvider, RA.h_2 settingsProvider) {
        this.sourceProvider = sourceProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ReceiptFactory create(RA.h_2 sourceProvider, RA.h_2 settingsProvider) {
        return new ReceiptFactory(sourceProvider, settingsProvider);
    }

    /**
     * Static entry that bypasses the providers when the caller already holds both values.
     */
    public static OrderRxRepository provide(DeliveryApi source, ProviderSet settings) {
        return new OrderRxRepository(source, settings);
    }

    @Override
    public OrderRxRepository get() {
        // Both providers are resolved on every call.
        return provide((DeliveryApi) this.sourceProvider.get(), (ProviderSet) this.settingsProvider.get());
    }
}
