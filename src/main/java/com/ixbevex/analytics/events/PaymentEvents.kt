/*
 * Event names and property keys for card, credit and payment-method analytics, read by the
 * tracking functions in PaymentEventsKt.
 */
package com.ixbevex.analytics.events

object PaymentEvents {
    const val CREDIT_CARD_ADDED = "Credit card added"
    const val CREDIT_CARD_REMOVED = "Credit card removed"
    const val CARD_TYPE = "Card type"

    const val TAPPED_UPON_TOYOU_CREDITS = "Tapped upon ToYou credits"
    const val ACTION = "Action"
    const val SOURCE = "Source"
    const val SELECTED_TO_SCAN_CARD = "Selected to scan card"

    const val SELECT_PAYMENT_METHOD_SCREEN_TAP_PM = "Select Payment method screen: Tapped upon payment method"

    const val SUCCESS_PAYMENT_NOTIFICATION_SHOWN = "Success payment notification shown"
    const val ORDER_STATUS = "Order status"

    /**
     * Fallback Order status value sent when no order status is known.
     */
    const val UNAVAILABLE = "Unavailable"
}
