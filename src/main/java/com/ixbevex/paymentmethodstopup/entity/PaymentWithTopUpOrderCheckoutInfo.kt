/*
 * Holds the checkout details for a payment with top-up. Only checkoutType is required. The amounts
 * and merchantId default to null when they are unknown.
 */
package com.ixbevex.paymentmethodstopup.entity

import com.ixbevex.coreentity.entity.payment.CheckoutType
import java.io.Serializable
import java.math.BigDecimal

data class PaymentWithTopUpOrderCheckoutInfo(
    val checkoutType: CheckoutType,
    val basketCost: BigDecimal? = null,
    val merchantId: String? = null,
    val totalPayment: BigDecimal? = null
) : Serializable
