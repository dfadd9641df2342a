/*
 * Dagger factory whose get() asks PaymentFailedObservables to create an observable value and
 * returns it as a ValueStream. Nothing is cached here, so CourierComponent wraps this factory in
 * DoubleCheck to share one stream between the Observable and the injected fragment.
 */
package app.courier.di;

import app.chat.state.ValueStream;

public final class ServiceFactory implements dagger.internal.Factory {
    private final PaymentFailedScreens.PaymentFailedObservables factory;

    public ServiceFactory(PaymentFailedScreens.PaymentFailedObservables factory) {
        this.factory = factory;
    }

    public static ServiceFactory of(PaymentFailedScreens.PaymentFailedObservables factory) {
        return new ServiceFactory(factory);
    }

    public static ValueStream create(PaymentFailedScreens.PaymentFailedObservables factory) {
        return (ValueStream) dagger.internal.Preconditions.checkNotNullFromProvides(factory.createObservableValue());
    }

    @Override
    public ValueStream get() {
        return create(factory);
    }
}
