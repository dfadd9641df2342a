/*
 * Dagger Factory that produces the ValueStream by calling module.provideSelectedPaymentMethod() on
 * every get(), and throws NullPointerException if the module returns null. It caches nothing
 * itself; ComponentImpl wraps it in DoubleCheck so the module is asked once per component.
 */
package wallet.subscription.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.chat.state.ValueStream;

public final class LazyProvider implements Factory<ValueStream> {
    private final SubscriptionPaymentMethodsFeatureBase.PaymentMethodsModule module;

    public LazyProvider(SubscriptionPaymentMethodsFeatureBase.PaymentMethodsModule module) {
        this.module = module;
    }

    /**
     * Static creator used by ComponentImpl.initialize; equivalent to calling the constructor.
     */
    public static LazyProvider of(SubscriptionPaymentMethodsFeatureBase.PaymentMethodsModule module) {
        return new LazyProvider(module);
    }

    public static ValueStream provideValueStream(SubscriptionPaymentMethodsFeatureBase.PaymentMethodsModule module) {
        return (ValueStream) Preconditions.checkNotNullFromProvides(module.provideSelectedPaymentMethod());
    }

    @Override
    public ValueStream get() {
        return provideValueStream(this.module);
    }
}
