package app.navigation4;

import app.order.OrderInteractor;

import RA.d_2;
import RA.h_2;

/**
 * Creates a new OrderStatusSubscriber around the injected OrderInteractor on every call to get().
 */
public final class TrackerFactory implements d_2 {
    private final h_2 trackerProvider;

    public TrackerFactory(h_2 provider) {
        this.trackerProvider = provider;
    }

    public static TrackerFactory create(h_2 provider) {
        return new TrackerFactory(provider);
    }

    public static OrderStatusSubscriber newInstance(OrderInteractor orderInteractor) {
        return new OrderStatusSubscriber(orderInteractor);
    }

    @Override
    public OrderStatusSubscriber get() {
        return newInstance((OrderInteractor) this.trackerProvider.get());
    }
}
