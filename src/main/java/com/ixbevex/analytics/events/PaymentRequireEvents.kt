/*
 * Holds the payment-confirmation event names and the order property key that the tracking
 * extensions pass to Analytics.send.
 */
package com.ixbevex.analytics.events

/**
 * Order Event prop without prefix details
 */
object PaymentRequireEvents {
    /**
     * Each of the three events is sent with a map that holds only this key.
     */
    const val ORDER_ID = "Order ID"
    const val ORDER_PAYMENT_CONFIRMATION_SHOWN = "Order payment confirmation shown"
    const val ORDER_PAYMENT_CONFIRMATION_CLOSED = "Order payment confirmation closed"
    const val ORDER_PAYMENT_CONFIRMATION_PROCEEDED = "Order payment confirmation proceeded"
}
