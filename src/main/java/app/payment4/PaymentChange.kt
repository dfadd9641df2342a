/*
 * Carries a newly selected payment method and whether to apply wallet balance.
 */
package app.payment4

import app.checkout.model2.PaymentMethod2

internal data class PaymentChange(val paymentMethod: PaymentMethod2?, val useWalletBalance: Boolean)
