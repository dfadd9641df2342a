/*
 * Pairs an optional chosen payment method with a flag for paying from the wallet.
 */
package app.checkout6

import app.checkout.model2.PaymentMethod2

internal data class CheckoutPaymentData(
    val paymentMethod: PaymentMethod2?,
    val useWalletPayment: Boolean
) {

    override fun toString() =
        "SubscriptionCheckoutPaymentData(paymentMethod=$paymentMethod, useWalletPayment=$useWalletPayment)"
}
