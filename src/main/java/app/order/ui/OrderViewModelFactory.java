/*
 * Dagger factory for ProductItemMapper, which takes a PriceBadgeMapper, the type
 * OrderDetailViewModelFactory produces, plus a DateFormatter and a ServiceProvider. get() draws
 * one value from each provider and constructs a new mapper per call.
 */
package app.order.ui;

import app.callbacks4.ServiceProvider;
import app.ui.DateFormatter;

import dagger.internal.Provider;

public final class OrderViewModelFactory implements dagger.internal.Factory {
    private final Provider orderUseCase;
    private final Provider mapUseCase;
    private final Provider settingsUseCase;

    /**
     * Provider order matters: the first must yield a PriceBadgeMapper, the second a DateFormatter
     * and the third a ServiceProvider, matching the casts in get().
     */
    public OrderViewModelFactory(Provider orderUseCase, Provider mapUseCase, Provider settingsUseCase) {
        this.orderUseCase = orderUseCase;
        this.mapUseCase = mapUseCase;
        this.settingsUseCase = settingsUseCase;
    }

    public static OrderViewModelFactory create(Provider orderUseCase, Provider mapUseCase, Provider settingsUseCase) {
        return new OrderViewModelFactory(orderUseCase, mapUseCase, settingsUseCase);
    }


    public static ProductItemMapper newInstance(PriceBadgeMapper orderUseCase, DateFormatter mapUseCase, ServiceProvider settingsUseCase) {
        return new ProductItemMapper(orderUseCase, mapUseCase, settingsUseCase);
    }

    @Override // dagger.internal.Factory
    public ProductItemMapper get() {
        return newInstance((PriceBadgeMapper) this.orderUseCase.get(), (DateFormatter) this.mapUseCase.get(), (ServiceProvider) this.settingsUseCase.get());
    }
}
