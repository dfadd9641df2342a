/*
 * Holds an order's costs, payment and gateway together with its pay-now data and status, and
 * computes payment flags from the payment once, when the object is built.
 */
package com.ixbevex.coreentity.entity.order

import app.checkout.model2.PaymentOption
import com.ixbevex.coreentity.entity.payment.PaymentGateway
import java.math.BigDecimal

/**
 * Represents the information needed for the "Pay Now" flow of an order.
 */
data class PayNowOrderInfo(
    val orderId: String,
    val costs: OrderCosts,
    val payment: OrderPayment,
    val paymentGateway: PaymentGateway,

    val orderData: PayNowOrderData,
    val paymentStatus: PayNowPaymentStatus,
) {
    val isCashPayment: Boolean = payment.paymentKind == PaymentOption.CASH

    val isApplePayPayment: Boolean =
        payment.paymentKind == PaymentOption.APPLE_PAY

    /**
     * Null when nothing is charged from the balance.
     */
    val reservedBalance: BigDecimal? = payment.charges.chargeFromBalance?.value

    /**
     * A null wallet-balance flag counts as false.
     */
    val isUseWalletBalance: Boolean = payment.charges.isUseWalletBalance == true
}
