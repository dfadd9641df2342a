/*
 * Kinds of alert an order notification screen can present.
 */
package com.ixbevex.toyou.android.app.ui.ordernotification

enum class AlertNotificationType {
    SECURE_PAYMENT_ALERT,
    ORDER_CANCELLED_ALERT,
    ORDER_COMPLETED_ALERT,
    ORDER_PAYMENT_FAILED
}
