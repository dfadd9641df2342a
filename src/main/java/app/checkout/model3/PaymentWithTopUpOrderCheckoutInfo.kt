/*
 * Holds the checkout details for a top-up order; only the order type is required, all else
 * defaults to null.
 */
package app.checkout.model3

import app.checkout.model2.OrderType
import java.io.Serializable
import java.math.BigDecimal

data class PaymentWithTopUpOrderCheckoutInfo(
    val checkoutType: OrderType,
    val basketCost: BigDecimal? = null,
    val merchantId: String? = null,
    val totalPayment: BigDecimal? = null,
    val paymentContext: String? = null,
) : Serializable
