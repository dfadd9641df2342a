/*
 * Reports the payment failed screen, tagging it with order type, payment type, payment method and,
 * when known, the failure reason. The order's payment flow is first mapped to a PaymentType, and
 * post-payment orders are left out before any properties are built.
 */
package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics
import analytics.mappers.paymentTypeTitle
import com.ixbevex.coreentity.entity.order.PaymentFailedOrder
import com.ixbevex.coreentity.entity.order.PaymentFailedReason
import com.ixbevex.coreentity.entity.order.PaymentFlow

object PaymentFailedEvents {
    const val PAYMENT_FAILED_SCREEN_SHOWN = "Payment failed screen shown"

    const val ORDER_TYPE = "Order type"
    const val PAYMENT_METHOD = "Payment method"
    const val PAYMENT_TYPE = "Payment type"
    const val FAILED_REASON = "Failed reason"

    const val PAYMENT_FAILED_UNAVAILABLE = "Unavailable"

    enum class PaymentType(internal val type: String) {
        PAY_NOW("Pay now"),
        PRE_PAYMENT("Prepayment"),
        POST_PAYMENT("Postpayment")
    }
}

/**
 * The when is the return value, so it must cover every PaymentFlow case, and a new flow needs a
 * PaymentType here.
 */
fun PaymentFlow.convertToAnalyticsType(): PaymentFailedEvents.PaymentType {
    return when (this) {
        PaymentFlow.PAY_NOW -> PaymentFailedEvents.PaymentType.PAY_NOW
        PaymentFlow.PRE_PAYMENT -> PaymentFailedEvents.PaymentType.PRE_PAYMENT
        PaymentFlow.POST_PAYMENT -> PaymentFailedEvents.PaymentType.POST_PAYMENT

    }
}

fun Analytics.trackPaymentFailedScreenShownEvent(paymentFailedOrder: PaymentFailedOrder) {
    val order = paymentFailedOrder.order

    val payment = paymentFailedOrder.order.paymentInfo.paymentFlow
        .convertToAnalyticsType()

    // Post-payment failures are not tracked
    if (payment == PaymentFailedEvents.PaymentType.POST_PAYMENT) {
        return
    }

    val orderTypeString = order.kind.toOrderType().id

    // The keys and the Unavailable fallback repeat the PaymentFailedEvents constant values as
    // literals, so renaming a constant does not change them.
    val params = mutableMapOf(
        "Order type" to orderTypeString,
        "Payment type" to payment.type,
        "Payment method" to order.payment.paymentKind.paymentTypeTitle(
            "Unavailable",
            order.payment.isCardUsable,
        )
    )

    // Failed reason is added only when failedReason is non-null. For example,
    // TABBY_LOW_ORDER_AMOUNT adds "Try a larger order amount".
    paymentFailedOrder.failedReason?.convertToString()?.let {
        params["Failed reason"] = it
    }

    this.send("Payment failed screen shown", params)
}

/**
 * Maps each Tabby failure reason to the text sent as Failed reason.
 */
private fun PaymentFailedReason.convertToString() =
    when (this) {
        PaymentFailedReason.TABBY_NOT_APPROVED -> "Tabby is unable to approve this purchase"
        PaymentFailedReason.TABBY_LOW_ORDER_AMOUNT -> "Try a larger order amount"
        PaymentFailedReason.TABBY_HIGH_ORDER_AMOUNT -> "Try a smaller order amount"
        PaymentFailedReason.TABBY_OVERDUE_PAYMENTS -> "Settle overdue payments"
    }
