/*
 * Groups checkout inputs; every field but checkoutType may be null.
 */
package app.checkout.model2

import java.math.BigDecimal

class CheckoutParams(
    val amount: BigDecimal?,
    val currency: String?,
    val checkoutType: OrderType,
    val tax: BigDecimal?,
    val orderId: String?
)
