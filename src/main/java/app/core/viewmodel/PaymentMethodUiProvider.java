/*
 * Dagger factory for PaymentMethodUi. get takes a PaymentMethodUiMapper from its provider and
 * passes it to providePaymentMethodUi. That method has the module build the value and throws
 * NullPointerException if the module returns null. create builds the factory.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.ui.PaymentMethodUi;
import app.ui.PaymentMethodUiMapper;

public final class PaymentMethodUiProvider implements Factory {
    private final AppComponentImpl module;
    private final Provider paymentMethodUiMapperProvider;

    public PaymentMethodUiProvider(AppComponentImpl module, Provider paymentMethodUiMapperProvider) {
        this.module = module;
        this.paymentMethodUiMapperProvider = paymentMethodUiMapperProvider;
    }

    public static PaymentMethodUiProvider create(AppComponentImpl module, Provider paymentMethodUiMapperProvider) {
        return new PaymentMethodUiProvider(module, paymentMethodUiMapperProvider);
    }

    /**
     * The module builds PaymentMethodUi from the mapper, and the result passes through Preconditions.e.
     */
    public static PaymentMethodUi providePaymentMethodUi(AppComponentImpl module, PaymentMethodUiMapper paymentMethodUiMapper) {
        return Preconditions.checkNotNullFromProvides(module.paymentMethodUi(paymentMethodUiMapper));
    }

    @Override
    public PaymentMethodUi get() {
        // The mapper is fetched on each call, so its own binding scope decides whether one mapper
        // is shared. The raw cast is checked only at runtime.
        return providePaymentMethodUi(module, (PaymentMethodUiMapper) paymentMethodUiMapperProvider.get());
    }
}
