/*
 * Dagger factory for PriceBadgeMapper: get() takes a DateFormatter and a ServiceProvider from its
 * two providers and builds a new mapper on each call.
 */
package app.order.ui;

import app.callbacks4.ServiceProvider;
import app.ui.DateFormatter;

import dagger.internal.Provider;

public final class OrderDetailViewModelFactory implements dagger.internal.Factory {
    private final Provider orderUseCase;
    private final Provider settingsUseCase;

    /**
     * The first provider must yield a DateFormatter and the second a ServiceProvider, because
     * get() casts them in that order.
     */
    public OrderDetailViewModelFactory(Provider orderUseCase, Provider settingsUseCase) {
        this.orderUseCase = orderUseCase;
        this.settingsUseCase = settingsUseCase;
    }

    public static OrderDetailViewModelFactory create(Provider orderUseCase, Provider settingsUseCase) {
        return new OrderDetailViewModelFactory(orderUseCase, settingsUseCase);
    }


    public static PriceBadgeMapper newInstance(DateFormatter mapUseCase, ServiceProvider settingsUseCase) {
        return new PriceBadgeMapper(mapUseCase, settingsUseCase);
    }

    @Override // dagger.internal.Factory
    public PriceBadgeMapper get() {
        return newInstance((DateFormatter) this.orderUseCase.get(), (ServiceProvider) this.settingsUseCase.get());
    }
}
