package app.order.ui;

import app.callbacks4.ServiceProvider;
import app.ui.DateFormatter;

import RA.h_2;

/**
 * Factory for PriceBadgeMapper; orderUseCase actually supplies the DateFormatter.
 */
public final class OrderDetailViewModelFactory implements RA.d_2 {
    private final h_2 orderUseCase;
    private final h_2 settingsUseCase;

    public OrderDetailViewModelFactory(h_2 orderUseCase, h_2 settingsUseCase) {
        this.orderUseCase = orderUseCase;
        this.settingsUseCase = settingsUseCase;
    }

    public static OrderDetailViewModelFactory create(h_2 orderUseCase, h_2 settingsUseCase) {
        return new OrderDetailViewModelFactory(orderUseCase, settingsUseCase);
    }


    public static PriceBadgeMapper newInstance(DateFormatter mapUseCase, ServiceProvider settingsUseCase) {
        return new PriceBadgeMapper(mapUseCase, settingsUseCase);
    }

    @Override // RA.d_2
    public PriceBadgeMapper get() {
        // The first provider is cast to DateFormatter, so it must be bound to one or this throws
        // ClassCastException.
        return newInstance((DateFormatter) this.orderUseCase.get(), (ServiceProvider) this.settingsUseCase.get());
    }
}
