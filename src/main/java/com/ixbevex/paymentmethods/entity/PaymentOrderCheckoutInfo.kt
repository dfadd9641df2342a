package com.ixbevex.paymentmethods.entity

import com.ixbevex.coreentity.entity.payment.CheckoutType

import java.io.Serializable
import java.math.BigDecimal

/**
 * @param checkoutType - type of checkout
 * @param basketCost - amount of money, which needs to be paid
 * @param merchantId - the id of the system merchant
 * @param totalPayment - total amount of the payment */
data class PaymentOrderCheckoutInfo(
    val checkoutType: CheckoutType,
    val basketCost: BigDecimal? = null,
    val merchantId: String? = null,
    val totalPayment: BigDecimal? = null,
) : Serializable
