/*
 * Maps an alternative payment state to its InstallmentProvider. Each of the two recognised
 * subtypes yields the constant of matching name, tested with instanceof in order.
 */
package payment.confirmation;

import app.checkout.model2.InstallmentProvider;

import kotlin.NoWhenBranchMatchedException;

public abstract class BnplProviderKt {
    public static final InstallmentProvider toProvider(PaymentConfirmationState.PaymentState.AlternativePaymentState alternativePaymentState) {
        return resolveProvider(alternativePaymentState);
    }

    private static final InstallmentProvider resolveProvider(PaymentConfirmationState.PaymentState.AlternativePaymentState alternativePaymentState) {
        if (alternativePaymentState instanceof PaymentConfirmationState.PaymentState.AlternativePaymentState.Tabby) {
            return InstallmentProvider.TABBY;
        }
        if (alternativePaymentState instanceof PaymentConfirmationState.PaymentState.AlternativePaymentState.Tamara) {
            return InstallmentProvider.TAMARA;
        }
        // Any other subtype, or null, fails both instanceof tests and throws here.
        throw new NoWhenBranchMatchedException();
    }
}
