package app.order.ui;

import app.callbacks4.ServiceProvider;
import app.ui.DateFormatter;

import RA.h_2;

/**
 * Factory for ProductItemMapper. The field names do not describe the three dependencies they
 * supply.
 */
public final class OrderViewModelFactory implements RA.d_2 {
    private final h_2 orderUseCase;
    private final h_2 mapUseCase;
    private final h_2 settingsUseCase;

    public OrderViewModelFactory(h_2 orderUseCase, h_2 mapUseCase, h_2 settingsUseCase) {
        this.orderUseCase = orderUseCase;
        this.mapUseCase = mapUseCase;
        this.settingsUseCase = settingsUseCase;
    }

    public static OrderViewModelFactory create(h_2 orderUseCase, h_2 mapUseCase, h_2 settingsUseCase) {
        return new OrderViewModelFactory(orderUseCase, mapUseCase, settingsUseCase);
    }


    /**
     * Argument order matches the ProductItemMapper constructor: price badge mapper, date
     * formatter, service provider.
     */
    public static ProductItemMapper newInstance(PriceBadgeMapper orderUseCase, DateFormatter mapUseCase, ServiceProvider settingsUseCase) {
        return new ProductItemMapper(orderUseCase, mapUseCase, settingsUseCase);
    }

    @Override // RA.d_2
    public ProductItemMapper get() {
        // Each get() resolves all three providers and builds a new mapper, with no caching.
        return newInstance((PriceBadgeMapper) this.orderUseCase.get(), (DateFormatter) this.mapUseCase.get(), (ServiceProvider) this.settingsUseCase.get());
    }
}
