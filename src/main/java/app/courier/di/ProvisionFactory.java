package app.courier.di;

import app.reactive.Observable;
import app.chat.state.ValueStream;

/**
 * Resolves the value stream on each get call and turns it into an observable through the factory.
 */
public final class ProvisionFactory implements RA.d_2 {
    private final PaymentFailedScreens.PaymentFailedObservables factory;
    private final RA.h_2 provider;

    public ProvisionFactory(PaymentFailedScreens.PaymentFailedObservables factory, RA.h_2 provider) {
        this.factory = factory;
        this.provider = provider;
    }

    public static ProvisionFactory of(PaymentFailedScreens.PaymentFailedObservables factory, RA.h_2 provider) {
        return new ProvisionFactory(factory, provider);
    }

    /**
     * The result of toObservable passes through g_2.e before the cast.
     */
    public static Observable create(PaymentFailedScreens.PaymentFailedObservables factory, ValueStream valueStream) {
        return (Observable) RA.g_2.e(factory.toObservable(valueStream));
    }

    @Override
    public Observable get() {
        return create(factory, (ValueStream) provider.get());
    }
}
