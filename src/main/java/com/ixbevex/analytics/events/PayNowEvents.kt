package com.ixbevex.analytics.events

/**
 * Keys and values for pay-now and manual subscription renewal events.
 */
object PayNowEvents {

    internal const val PAY_NOW_DELETED_CARD = "Deleted card"
    internal const val PAY_NOW_PAYMENT_METHOD_CHANGED = "Pay now: Payment method changed"
    /**
     * Values reported for the payment method properties, such as OLD_PAYMENT_METHOD and
     * NEW_PAYMENT_METHOD.
     */
    internal const val PAY_NOW_CARD = "Card"
    internal const val PAY_NOW_APPLE_PAY = "Apple Pay"
    internal const val PAY_NOW_CASH = "Cash"

    internal const val PAY_NOW_PROMPT_SHOWN = "Pay now: Pay now prompt shown"
    internal const val PAY_NOW_TAPPED_PAYMENT_METHODS = "Pay now: Tapped Payment methods"
    internal const val PAY_NOW_TAPPED_PAY_NOW = "Pay now: Tapped Pay now"
    internal const val PAY_NOW_TAPPED_ON_RECEIPT_ICON = "Pay now: Tapped on receipt icon"

    internal const val PAY_NOW_TAPPED_PAYMENT_SELECT_PAYMENT_METHOD = "Pay now: Tapped Select payment method"
    internal const val PAY_NOW_TAPPED_LIST_OF_PAY_NOW_ORDERS = "Pay now: Tapped list of Pay now orders"
    internal const val PAY_NOW_TAPPED_ON_RECEIPT_PHOTO = "Pay now: Tapped on receipt photo"

    /**
     * These subscription events use the "Subscription:" prefix rather than "Pay now:", even though
     * their constants are named PAY_NOW_SUBSCRIPTION_*.
     */
    internal const val PAY_NOW_SUBSCRIPTION_PROMPT_SHOWN = "Subscription: Manual renew UI element shown"
    internal const val PAY_NOW_SUBSCRIPTION_TAPPED_ON_PAYMENT_METHOD = "Subscription: Manual renew UI element: Tapped upon Change payment method button"
    internal const val PAY_NOW_SUBSCRIPTION_TAPPED_ON_CLOSE = "Subscription: Manual renew UI element: Tapped upon Close button"
    internal const val PAY_NOW_SUBSCRIPTION_TAPPED_ON_PAY_NOW = "Subscription: Manual renew UI element: Tapped upon Pay now button"
    internal const val PAY_NOW_SUBSCRIPTION_TAPPED_ON_SELECT_PAYMENT_METHOD = "Subscription: Manual renew UI element: Tapped upon Select payment method button"

    /**
     * SOURCE is public, unlike the other members here, so it can be used outside this module.
     */
    const val SOURCE  = "Source"

    internal const val OLD_PAYMENT_METHOD = "Old payment method"
    internal const val NEW_PAYMENT_METHOD = "New payment method"

    /**
     * SCREEN_NAME, ORDER_TYPE, ORDER_STATUS and PAYMENT_METHOD repeat the strings in OrderEvents.
     * Keep them equal so both event groups report under the same property names.
     */
    internal const val SCREEN_NAME = "Screen name"
    internal const val ORDER_TYPE = "Order type"
    internal const val ORDER_STATUS = "Order status"
    internal const val CURRENT_PAYMENT_METHOD = "Current payment method"
    internal const val PAYMENT_METHOD = "Payment method"

    /**
     * Values for cases where pay now cannot proceed for a single order.
     */
    internal const val PAY_NOW_UNAVAILABLE = "Unavailable"
    internal const val PAY_NOW_MULTI_ORDER = "Multi-order"

}
