/*
 * Groups a checkout's costs, merchant id and type; only the type is required.
 */
package com.ixbevex.coreentity.entity.payment

import java.math.BigDecimal

class PaymentSourceCheckoutInfo(
    val basketCost : BigDecimal?,
    val merchantId : String?,
    val checkoutType: CheckoutType,
    val totalPayment : BigDecimal?
)
