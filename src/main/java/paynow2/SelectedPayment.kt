/*
 * Carries a chosen payment method, a wallet flag and an optional payload.
 */
package paynow2

import app.checkout.model2.PaymentMethod2

data class SelectedPayment(
    val payload: String?,
    val paymentMethod: PaymentMethod2?,
    val isUseWallet: Boolean,
)
