/*
 * Dagger-style factory that builds a new OrderDataSource from three providers. create only stores
 * them; each get() reads an OrderInteractor, a CheckoutApi and a ServiceProvider, in that order,
 * and passes them to provide, which callers that already hold those values can use directly.
 */
package app.factory4;

import com.ixbevex.coreimpl.model.data.network.api.checkout.CheckoutApi;

import app.callbacks4.ServiceProvider;

import com.ixbevex.core.model.interactor.order.OrderInteractor;

public final class PaymentFactory implements dagger.internal.Factory {
    private final dagger.internal.Provider configProvider;
    private final dagger.internal.Provider sourceProvider;
    private final dagger.internal.Provider sessionProvider;

    public PaymentFactory(dagger.internal.Provider configProvider, dagger.internal.Provider sourceProvider, dagger.internal.Provider sessionProvider) {
        this.configProvider = configProvider;
        this.sourceProvider = sourceProvider;
        this.sessionProvider = sessionProvider;
    }

    public static PaymentFactory create(dagger.internal.Provider configProvider, dagger.internal.Provider sourceProvider, dagger.internal.Provider sessionProvider) {
        return new PaymentFactory(configProvider, sourceProvider, sessionProvider);
    }

    public static OrderDataSource provide(OrderInteractor config, CheckoutApi source, ServiceProvider sessionProvider) {
        return new OrderDataSource(config, source, sessionProvider);
    }

    /**
     * Every call builds a fresh OrderDataSource; a provider yielding another type throws
     * ClassCastException.
     */
    @Override
    public OrderDataSource get() {
        return provide((OrderInteractor) this.configProvider.get(), (CheckoutApi) this.sourceProvider.get(), (ServiceProvider) this.sessionProvider.get());
    }
}
