/*
 * Builds the orders-list Observable by passing a ValueStream to
 * PaymentObservableProvider.unwrapObservable, and rejects a null result with NullPointerException.
 * get() reads the ValueStream from the supplied provider on each call, so any caching depends on
 * that provider. AppComponentFactory passes a DoubleCheck-wrapped provider and wraps this factory
 * in DoubleCheck as well.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.reactivex.Observable;
import app.chat.state.ValueStream;

public final class ServiceProvider implements Factory<Observable> {
    private final OrdersListComponents.PaymentObservableProvider paymentObservableProvider;

    private final Provider<ValueStream> valueStreamProvider;

    public ServiceProvider(
        OrdersListComponents.PaymentObservableProvider paymentObservableProvider,
        Provider<ValueStream> valueStreamProvider) {
        this.paymentObservableProvider = paymentObservableProvider;
        this.valueStreamProvider = valueStreamProvider;
    }

    @Override
    public Observable get() {
        return ServiceProvider.wrap(paymentObservableProvider, valueStreamProvider.get());
    }

    public static ServiceProvider of(
        OrdersListComponents.PaymentObservableProvider paymentObservableProvider,
        Provider<ValueStream> valueStreamProvider) {
        return new ServiceProvider(paymentObservableProvider, valueStreamProvider);
    }

    /**
     * Static form used by get(); its second parameter holds a ValueStream value, not a provider.
     */
    public static Observable wrap(
        OrdersListComponents.PaymentObservableProvider paymentObservableProvider,
        ValueStream valueStreamProvider) {
        return Preconditions.checkNotNullFromProvides(paymentObservableProvider.unwrapObservable(valueStreamProvider));
    }
}
