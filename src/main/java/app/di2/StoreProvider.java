/*
 * Creates the ValueStream by calling PaymentObservableProvider.createObservable, throwing
 * NullPointerException if it returns null. get() caches nothing and asks again on each call.
 * AppComponentFactory wraps this factory in DoubleCheck, so the fragment and ServiceProvider share
 * one stream.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.chat.state.ValueStream;

public final class StoreProvider implements Factory<ValueStream> {
    private final OrdersListComponents.PaymentObservableProvider paymentObservableProvider;

    public StoreProvider(
        OrdersListComponents.PaymentObservableProvider paymentObservableProvider) {
        this.paymentObservableProvider = paymentObservableProvider;
    }

    @Override
    public ValueStream get() {
        return StoreProvider.wrap(paymentObservableProvider);
    }

    public static StoreProvider of(
        OrdersListComponents.PaymentObservableProvider paymentObservableProvider) {
        return new StoreProvider(paymentObservableProvider);
    }

    public static ValueStream wrap(
        OrdersListComponents.PaymentObservableProvider paymentObservableProvider) {
        return Preconditions.checkNotNullFromProvides(paymentObservableProvider.createObservable());
    }
}
