/*
 * Top-up entry points, each with a readable label held in its internal id.
 */
package com.ixbevex.analytics.events

public enum class TopUpSource(internal val id: String) {
    WALLET_MAIN_SCREEN("Wallet main screen"),
    SELECT_PAYMENT_METHOD_SCREEN("Select payment method screen"),
    HOME_SCREEN("Home screen"),
    DEEPLINK("Deeplink")
}
