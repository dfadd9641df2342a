/*
 * Dagger-style factory whose get() reads a DeliveryApi and a ProviderSet from its two providers
 * and builds a new OrderRxRepository each time through provide.
 */
package app.factory4;

import app.api.DeliveryApi;

import app.callbacks4.ProviderSet;

public final class ReceiptFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider sourceProvider;
    private final dagger.internal.Provider settingsProvider;

    public ReceiptFactory(dagger.internal.Provider sourceProvider, dagger.internal.Provider settingsProvider) {
        this.sourceProvider = sourceProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ReceiptFactory create(dagger.internal.Provider sourceProvider, dagger.internal.Provider settingsProvider) {
        return new ReceiptFactory(sourceProvider, settingsProvider);
    }

    public static OrderRxRepository provide(DeliveryApi source, ProviderSet settings) {
        return new OrderRxRepository(source, settings);
    }

    @Override
    public OrderRxRepository get() {
        return provide((DeliveryApi) this.sourceProvider.get(), (ProviderSet) this.settingsProvider.get());
    }
}
