@file:JvmName("PaymentRequireEventsKt")

package com.ixbevex.analytics.events

import com.ixbevex.analytics.Analytics

/**
 * Tracking the order confirmation screen displayed for [orderId] being with payment required
 */
fun Analytics.trackPaymentConfirmationShownEvent(orderId: String) {
    // Every confirmation event carries exactly one property, the order id, so the three can be
    // matched per order.
    send(PaymentRequireEvents.ORDER_PAYMENT_CONFIRMATION_SHOWN, mapOf(PaymentRequireEvents.ORDER_ID to orderId))
}

/**
 * Tracking the order confirmation screen displayed with payment required being closed
 */
fun Analytics.trackPaymentConfirmationClosedEvent(orderId: String) {
    // Sent when the screen is dismissed without proceeding; pairs with the shown event for the
    // same order id.
    send(PaymentRequireEvents.ORDER_PAYMENT_CONFIRMATION_CLOSED, mapOf(PaymentRequireEvents.ORDER_ID to orderId))
}

/**
 * Tracking the order confirmation screen displayed with payment required being proceeded
 */
fun Analytics.trackPaymentConfirmationProceededEvent(orderId: String) {
    send(PaymentRequireEvents.ORDER_PAYMENT_CONFIRMATION_PROCEEDED, mapOf(PaymentRequireEvents.ORDER_ID to orderId))
}
