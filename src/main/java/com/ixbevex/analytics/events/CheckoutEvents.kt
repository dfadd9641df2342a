package com.ixbevex.analytics.events

/**
 * The strings are display-style event names and keys, so spell checking on them is suppressed.
 */
@Suppress("SpellCheckingInspection")
object CheckoutEvents {
    const val CHECKOUT_VIEWED = "Checkout viewed"
    /**
     * Same text as ChatEvents.ORDER_TYPE, so checkout and chat events share one order type key.
     */
    const val ORDER_TYPE = "Order type"
    const val PAYMENT_METHOD_CHANGED = "Checkout: Payment method changed"
    const val OLD_PAYMENT_METHOD = "Old payment method"
    const val NEW_PAYMENT_METHOD = "New payment method"
    const val PAYMENT_METHOD = "Payment method"
    /**
     * One tap event per order flow; the flow name is part of the event name rather than a separate
     * property.
     */
    const val DELIVERY_CHECKOUT_TAP_UPON_PM = "Delivery: Checkout: Tapped upon Payment method field"
    const val COURIER_CHECKOUT_TAP_UPON_PM = "Courier: Checkout: Tapped upon Payment method field"
    const val TAXI_CHECKOUT_TAP_UPON_PM = "Taxi: Checkout: Tapped upon Payment method field"
    const val APPLIED_SUBSCRIPTION_ID = "Applied subscription id"
    const val APPLIED_SUBSCRIPTION_NAME = "Applied subscription name"
    const val SUBSCRIPTION_DISCOUNT_APPLIED = "Subscription discount is applied"
    const val TOTAL_QUANTITY = "Total quantity"
    const val CATALOG_ITEMS_QUANTITY_DISTINCT = "Quantity: catalogue items (distinct)"
    const val CATALOG_ITEMS_PRICE = "Catalogue items price"
    const val BANNER_IS_SHOWN = "Banner is shown"
    const val SUBSCRIPTION_BANNER_SHOWN = "Checkout Delivery: Subscription banner is shown"
    const val TAPPED_UPON_SUBSCRIPTIONS_BANNER = "Checkout Delivery: Tapped upon subscriptions banner"
    const val SECTION_TYPE = "Section type"
    const val BANNER_HEADER = "Banner header"
    const val BANNER_MAIN_TEXT = "Banner main text"
    /**
     * The quotes are written as Unicode escapes; the closing one is the same left quote mark as
     * the opening, and editing it changes the event name.
     */
    const val TAP_SHOW_REST_ITEMS = "Checkout Delivery: Tapped upon \u201cShow the rest items\u201c button"
    const val AVAILABLE_ITEMS_SECTION_IS_SHOWN = "Available items section is shown"
    const val IS_WALLET_APPLIED = "Wallet is applied"
    const val NEGATIVE_BALANCE = "Negative balance"
    const val REASON = "Reason"
    const val CAP_FOR_CASH = "Cap for cash"
    const val FAR_LOCATION_NOTIFICATION_SHOWN = "Checkout: Far location notification shown"
    /**
     * Long section keys are exact event strings and must match what reporting already receives,
     * whatever the constant name.
     */
    const val ITEMS_CHANGED_BY_THE_MERCHANT_SINCE_ADDED_TO_THE_CART_SECTION_IS_SHOWN = "Items changed by the merchant since added to the cart section is shown"
    const val UNAVAILABLE_ITEMS_SECTION_IS_SHOWN = "Unavailable items section is shown"
    const val UNAVAILABLE_ITEMS_IN_A_NEAREST_POS_SECTION_IS_SHOWN = "Unavailable items in a nearest POS section is shown"
    const val UNAVAILABLE_BY_SCHEDULE_ITEMS_SECTION_IS_SHOWN = "Unavailable by schedule items section is shown"
    /**
     * "CC" is part of the sent event name, so it stays abbreviated here.
     */
    const val FORCE_CREDIT_CARD_SHOWN = "Checkout: Force CC shown"
}
