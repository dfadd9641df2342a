/*
 * Serializable payment input with the order parameters, the wallet choice and the app flow; the
 * reserved balance and the earlier payment method default to null when not given.
 */
package app.payment5

import app.checkout.model2.PaymentMethod2
import app.checkout.model3.OrderParams
import analytics7.AppFlow
import java.io.Serializable
import java.math.BigDecimal

data class PaymentData(
    val id: String,
    val paymentParams: OrderParams,
    val isWalletSelected: Boolean,
    val reservedBalance: BigDecimal? = null,
    val earlierSelectedPayment: PaymentMethod2? = null,
    val appFlow: AppFlow,
): Serializable
