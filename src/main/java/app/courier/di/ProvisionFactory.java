/*
 * Dagger factory that turns a ValueStream into an Observable through
 * PaymentFailedObservables.toObservable, pulling the stream from its provider on each get(). In
 * CourierComponent the provider passed in is the memoized ValueStream provider, and this factory
 * is itself wrapped in DoubleCheck, so one Observable is built per component.
 */
package app.courier.di;

import io.reactivex.Observable;
import app.chat.state.ValueStream;

public final class ProvisionFactory implements dagger.internal.Factory {
    private final PaymentFailedScreens.PaymentFailedObservables factory;
    private final dagger.internal.Provider provider;

    public ProvisionFactory(PaymentFailedScreens.PaymentFailedObservables factory, dagger.internal.Provider provider) {
        this.factory = factory;
        this.provider = provider;
    }

    public static ProvisionFactory of(PaymentFailedScreens.PaymentFailedObservables factory, dagger.internal.Provider provider) {
        return new ProvisionFactory(factory, provider);
    }

    public static Observable create(PaymentFailedScreens.PaymentFailedObservables factory, ValueStream valueStream) {
        // If toObservable returns null, NullPointerException is thrown here instead of handing
        // null to consumers.
        return (Observable) dagger.internal.Preconditions.checkNotNullFromProvides(factory.toObservable(valueStream));
    }

    @Override
    public Observable get() {
        return create(factory, (ValueStream) provider.get());
    }
}
