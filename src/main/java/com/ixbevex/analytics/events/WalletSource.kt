/*
 * Lists the wallet screen entry points, each with the id text sent as SCREEN_NAME.
 */
package com.ixbevex.analytics.events

enum class WalletSource(internal val id: String) {
    NAVIGATION_BAR("Navigation bar"),
    DEEPLINK("Deeplink")
}
