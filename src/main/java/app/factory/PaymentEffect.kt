/*
 * Sealed set of payment effects: two carry no data, and the pay-later one carries its installment
 * provider.
 */
package app.factory

import app.checkout.model2.InstallmentProvider

sealed interface PaymentEffect {
    data object ShowFullScreenProgress : PaymentEffect

    data object ShowPaymentConfirmation : PaymentEffect
    data class ShowPayLaterPayment(val payLaterType: InstallmentProvider) : PaymentEffect
}
