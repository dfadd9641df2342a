/*
 * Turns an order whose payment failed into one analytics event. trackPaymentFailed reads the
 * order's payment action, converts it to a timing with toPaymentType, and stops early for
 * post-payment. Otherwise it builds the property map, adding a readable reason from
 * failureReasonMessage only when the order carries one.
 */
package app.analytics.events

import analytics.mappers.paymentTypeTitle
import analytics5.AnalyticsManager
import app.order5.ErrorMessage
import app.order5.PaymentAction
import com.ixbevex.coreentity.entity.order.PaymentFailedOrder

/**
 * This when has no else branch, so any new PaymentAction value must be mapped here before the code
 * compiles.
 */
fun PaymentAction.toPaymentType(): PaymentTiming = when (this) {
    PaymentAction.PAY_NOW -> PaymentTiming.PAY_NOW
    PaymentAction.PRE_PAYMENT -> PaymentTiming.PRE_PAYMENT
    PaymentAction.POST_PAYMENT -> PaymentTiming.POST_PAYMENT
}

/**
 * Low-amount and high-amount errors from both providers collapse into two shared messages. No else
 * branch exists, so each new ErrorMessage needs a text.
 */
private fun failureReasonMessage(errorMessage: ErrorMessage): String = when (errorMessage) {
    ErrorMessage.TABBY_NOT_APPROVED ->
        "Tabby is unable to approve this purchase"

    ErrorMessage.TAMARA_LOW_ORDER_AMOUNT,
    ErrorMessage.TABBY_LOW_ORDER_AMOUNT ->
        "Try a larger order amount"

    ErrorMessage.TAMARA_HIGH_ORDER_AMOUNT,
    ErrorMessage.TABBY_HIGH_ORDER_AMOUNT ->
        "Try a smaller order amount"

    ErrorMessage.TABBY_OVERDUE_PAYMENTS ->
        "Settle overdue payments"

    ErrorMessage.TAMARA_NOT_APPROVED ->
        "Tamara is unable to approve this purchase"

    ErrorMessage.STC_PAY_INVALID_PHONE_NUMBER ->
        "STC pay invalid phone number"

    ErrorMessage.STC_PAY_INSUFFICIENT_FUNDS ->
        "STC pay insufficient funds"
}

/**
 * Not tracked for [PaymentAction.POST_PAYMENT].
 */
fun AnalyticsManager.trackPaymentFailed(paymentFailedOrder: PaymentFailedOrder) {
    val order = paymentFailedOrder.order
    // takeIf yields null for POST_PAYMENT and the elvis returns before any property is built. For
    // example, PRE_PAYMENT passes through and is sent as its type.
    val paymentTiming = order.paymentInfo.action
        .toPaymentType()
        .takeIf { it != PaymentTiming.POST_PAYMENT }
        ?: return

    val paymentTypeLabel =
        paymentTypeTitle(order.payment.method, unavailableTitle = "Unavailable", order.payment.cardInfo)

    val props = buildMap<String, String?> {
        put("Order type", order.orderKind.toOrderType().id)
        put("Payment type", paymentTiming.type)
        put("Payment method", paymentTypeLabel)
        // With no failed reason the "Failed reason" key is left out entirely, rather than sent
        // with a null value.
        paymentFailedOrder.failedReason?.let { failureReasonMessage(it) }?.let { reason ->
            put("Failed reason", reason)
        }
    }

    trackEvent("Payment failed screen shown", props)
}
