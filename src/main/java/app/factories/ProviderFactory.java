/*
 * Produces a PaymentConfirmationFlow by reading all five providers on each get call and passing
 * their values, in constructor order, to a new flow, so every call returns a fresh instance. The
 * static create builds the factory itself, and createConfig builds a flow from values already in
 * hand.
 */
package app.factories;

import app.callbacks4.ServiceProvider;
import app.checkout.model2.OrderKind;
import app.wallet.service.WalletTopUpService;
import app.time.SystemTimeInteractor;

public final class ProviderFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider nameProvider;
    private final dagger.internal.Provider analyticsProvider;
    private final dagger.internal.Provider networkProvider;
    private final dagger.internal.Provider cacheProvider;
    private final dagger.internal.Provider clockProvider;

    public ProviderFactory(dagger.internal.Provider nameProvider, dagger.internal.Provider analyticsProvider, dagger.internal.Provider networkProvider, dagger.internal.Provider cacheProvider, dagger.internal.Provider clockProvider) {
        this.nameProvider = nameProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public PaymentConfirmationFlow get() {
        // The casts follow argument position, not field names: the analytics provider must yield a
        // SystemTimeInteractor, network an OrderKind, cache a WalletTopUpService and clock an
        // app.callbacks4 ServiceProvider. Any mismatch throws ClassCastException.
        return createConfig((String) nameProvider.get(), (SystemTimeInteractor) analyticsProvider.get(), (OrderKind) networkProvider.get(), (WalletTopUpService) cacheProvider.get(), (ServiceProvider) clockProvider.get());
    }

    public static ProviderFactory create(dagger.internal.Provider nameProvider, dagger.internal.Provider analyticsProvider, dagger.internal.Provider networkProvider, dagger.internal.Provider cacheProvider, dagger.internal.Provider clockProvider) {
        return new ProviderFactory(nameProvider, analyticsProvider, networkProvider, cacheProvider, clockProvider);
    }

    public static PaymentConfirmationFlow createConfig(String name, SystemTimeInteractor analytics, OrderKind network, WalletTopUpService cache, ServiceProvider clock) {
        return new PaymentConfirmationFlow(name, analytics, network, cache, clock);
    }
}
