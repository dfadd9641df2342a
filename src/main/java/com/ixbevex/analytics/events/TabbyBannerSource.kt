package com.ixbevex.analytics.events

/**
 * Defines the source of the Tabby Banner for Analytics
 */

internal enum class TabbyBannerSource(internal val id: String) {
    /**
     * Each id is reported as the banner source text, so edits change the values analytics
     * receives.
     */
    HOME_SCREEN("Home screen"),
    DELIVERY_CHECKOUT("Delivery Checkout"),
    SUBSCRIPTION_CHECKOUT("Subscription Checkout"),
    TOP_UP_CHECKOUT("Top up Checkout")
}
