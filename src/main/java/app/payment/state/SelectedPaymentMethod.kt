/*
 * Records the chosen payment method, which may be null, and whether the wallet is used.
 */
package app.payment.state

import app.checkout.model2.PaymentMethod2

data class SelectedPaymentMethod(
    val paymentMethod: PaymentMethod2?,
    val isUseWallet: Boolean,
)
