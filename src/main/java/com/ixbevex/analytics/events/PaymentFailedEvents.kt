package com.ixbevex.analytics.events

/**
 * Event name and property keys for the payment failed screen.
 */
object PaymentFailedEvents {
    const val PAYMENT_FAILED_SCREEN_SHOWN = "Payment failed screen shown"

    const val ORDER_TYPE = "Order type"
    const val PAYMENT_METHOD = "Payment method"
    const val PAYMENT_TYPE = "Payment type"
    const val FAILED_REASON = "Failed reason"

    const val PAYMENT_FAILED_UNAVAILABLE = "Unavailable"

    /**
     * The type string, not the enum name, is what gets reported, so renaming a constant keeps the
     * reported value.
     */
    enum class PaymentType(internal val type: String) {
        PAY_NOW("Pay now"),
        PRE_PAYMENT("Prepayment"),
        POST_PAYMENT("Postpayment")
    }
}
