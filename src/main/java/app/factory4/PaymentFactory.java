package app.factory4;

import app.api.CheckoutApi;

import app.callbacks4.ServiceProvider;

import app.orderflow.OrderInteractor;

/**
 * Builds a new OrderDataSource on every get() from three providers.
 */
public final class PaymentFactory implements RA.d_2 {
    private final RA.h_2 configProvider;
    private final RA.h_2 sourceProvider;
    private final RA.h_2 sessionProvider;

    /**
     * Stores providers only; nothing is resolved during construction.
     */
    public PaymentFactory(RA.h_2 configProvider, RA.h_2 sourceProvider, RA.h_2 sessionProvider) {
        this.configProvider = configProvider;
        this.sourceProvider = sourceProvider;
        this.sessionProvider = sessionProvider;
    }

    public static PaymentFactory create(RA.h_2 configProvider, RA.h_2 sourceProvider, RA.h_2 sessionProvider) {
        return new PaymentFactory(configProvider, sourceProvider, sessionProvider);
    }

    /**
     * Passes arguments straight to the OrderDataSource constructor in the same order.
     */
    public static OrderDataSource provide(OrderInteractor config, CheckoutApi source, ServiceProvider sessionProvider) {
        return new OrderDataSource(config, source, sessionProvider);
    }

    @Override
    public OrderDataSource get() {
        // Casts depend on each provider producing the matching type; a mismatch fails at runtime
        // with ClassCastException.
        return provide((OrderInteractor) this.configProvider.get(), (CheckoutApi) this.sourceProvider.get(), (ServiceProvider) this.sessionProvider.get());
    }
}
