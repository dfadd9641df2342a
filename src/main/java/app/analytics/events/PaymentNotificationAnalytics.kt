/*
 * Sends events for two payment notifications, the previous payment in progress and the failed debt
 * payment, each as shown, proceeded or closed. Only the closed events carry properties: the tap
 * action's id and an order type that depends only on whether an order reference exists.
 */
package app.analytics.events

import analytics5.AnalyticsManager

/**
 * A null order reference is reported as Digital, and any non-null one, even an empty string, as
 * Delivery.
 */
fun AnalyticsManager.trackPreviousPaymentClosed(source: NotificationTapAction, orderReference: String?) {
    trackEvent(
        "Notification previous payment in progress: closed",
        mapOf(
            "Action" to source.id,
            "Order type" to if (orderReference == null) "Digital" else "Delivery"
        )
    )
}

fun AnalyticsManager.trackPreviousPaymentProceeded() {
    trackEvent("Notification previous payment in progress: proceeded")
}

fun AnalyticsManager.trackPreviousPaymentShown() {
    trackEvent("Notification previous payment in progress: shown")
}

/**
 * Uses the same null-reference rule as trackPreviousPaymentClosed to choose Digital or Delivery.
 */
fun AnalyticsManager.trackDebtPaymentFailedClosed(source: NotificationTapAction, orderReference: String?) {
    trackEvent(
        "Notification that payment with debt failed: closed",
        mapOf(
            "Action" to source.id,
            "Order type" to if (orderReference == null) "Digital" else "Delivery"
        )
    )
}

fun AnalyticsManager.trackDebtPaymentFailedProceeded() {
    trackEvent("Notification that payment with debt failed: proceeded")
}

fun AnalyticsManager.trackDebtPaymentFailedShown() {
    trackEvent("Notification that payment with debt failed: shown")
}
