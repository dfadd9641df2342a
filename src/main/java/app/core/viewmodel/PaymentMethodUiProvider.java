package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import app.ui.PaymentMethodUi;
import app.ui.PaymentMethodUiMapper;

public final class PaymentMethodUiProvider implements d_2 {
    private final AppComponentImpl module;
    private final h_2 paymentMethodUiMapperProvider;

    public PaymentMethodUiProvider(AppComponentImpl module, h_2 paymentMethodUiMapperProvider) {
        this.module = module;
        this.paymentMethodUiMapperProvider = paymentMethodUiMapperProvider;
    }

    /**
     * Keeps the module and the mapper provider; the mapper is resolved only on get.
     */
    public static PaymentMethodUiProvider create(AppComponentImpl module, h_2 paymentMethodUiMapperProvider) {
        return new PaymentMethodUiProvider(module, paymentMethodUiMapperProvider);
    }

    /**
     * The module builds PaymentMethodUi from the mapper, and the result passes through g_2.e.
     */
    public static PaymentMethodUi providePaymentMethodUi(AppComponentImpl module, PaymentMethodUiMapper paymentMethodUiMapper) {
        return g_2.e(module.paymentMethodUi(paymentMethodUiMapper));
    }

    @Override
    public PaymentMethodUi get() {
        return providePaymentMethodUi(module, (PaymentMethodUiMapper) paymentMethodUiMapperProvider.get());
    }
}
