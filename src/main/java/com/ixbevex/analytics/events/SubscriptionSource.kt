/*
 * Maps each screen or entry point that can lead to a subscription to a readable analytics label.
 */
package com.ixbevex.analytics.events

enum class SubscriptionSource(internal val id: String) {
    WALLET_MAIN_SCREEN("Wallet main screen"),
    HOME("Home"),
    MERCHANT_DETAILS_SCREEN("Merchant details screen"),
    DELIVERY_CHECKOUT("Delivery checkout"),
    MORE_SCREEN("More screen"),
    DEEPLINK("Deeplink"),
}
