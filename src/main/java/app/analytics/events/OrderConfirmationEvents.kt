/*
 * Sends one analytics event recording that an order's payment confirmation proceeded, keyed by its
 * order ID.
 */
package app.analytics.events

import analytics5.AnalyticsManager

fun AnalyticsManager.trackOrderPaymentConfirmed(orderId: String) {
    trackEvent(
        "Order payment confirmation proceeded",
        mapOf("Order ID" to orderId)
    )
}
