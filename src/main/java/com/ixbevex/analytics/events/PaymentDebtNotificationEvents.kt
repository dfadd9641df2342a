/*
 * Event names for two payment notifications, failed payment with debt and previous payment in
 * progress, each shown, proceeded or closed, plus the property key the closed events use.
 */
package com.ixbevex.analytics.events

object PaymentDebtNotificationEvents {
    const val ACTION = "Action"
    const val PAYMENT_DEBT_FAILED_SHOWN = "Notification that payment with debt failed: shown"
    const val PAYMENT_DEBT_FAILED_PROCEED = "Notification that payment with debt failed: proceeded"
    const val PAYMENT_DEBT_FAILED_CLOSED = "Notification that payment with debt failed: closed"

    const val PAYMENT_IN_PROGRESS_SHOWN = "Notification previous payment in progress: shown"
    const val PAYMENT_IN_PROGRESS_PROCEED = "Notification previous payment in progress: proceeded"
    const val PAYMENT_IN_PROGRESS_CLOSED = "Notification previous payment in progress: closed"
}
