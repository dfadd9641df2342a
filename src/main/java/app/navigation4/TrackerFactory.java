/*
 * Creates an OrderStatusSubscriber on each get call from one provider that yields an
 * OrderInteractor.
 */
package app.navigation4;

import com.ixbevex.core.model.interactor.order.OrderInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TrackerFactory implements Factory {
    private final Provider trackerProvider;

    public TrackerFactory(Provider provider) {
        this.trackerProvider = provider;
    }

    public static TrackerFactory create(Provider provider) {
        return new TrackerFactory(provider);
    }

    public static OrderStatusSubscriber newInstance(OrderInteractor orderInteractor) {
        return new OrderStatusSubscriber(orderInteractor);
    }

    @Override
    public OrderStatusSubscriber get() {
        // The value from trackerProvider is cast to OrderInteractor; no other check is made.
        return newInstance((OrderInteractor) this.trackerProvider.get());
    }
}
