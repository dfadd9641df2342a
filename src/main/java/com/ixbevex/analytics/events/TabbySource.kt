/*
 * Lists source screens, each holding a human-readable label in its internal id for use as an
 * analytics value.
 */
package com.ixbevex.analytics.events

public enum class TabbySource(internal val id: String) {
    HOME_SCREEN("Home screen"),
    DELIVERY_CHECKOUT("Delivery Checkout"),
    SUBSCRIPTION_CHECKOUT("Subscription Checkout"),
    TOP_UP_CHECKOUT("Top up Checkout"),
    PAYMENT_METHOD_SELECTION("Payment Method Selection"),
    MORE_PAYMENT_METHODS("More: Payment methods")
}
