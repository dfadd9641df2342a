/*
 * Lists the thirteen places where guest-mode entry can start. The from string is what
 * trackEnterGuestModeEvent sends under the From key.
 */
package com.ixbevex.analytics.events

enum class GuestModeEntranceSource(val from: String) {
    MORE("More"),
    MESSAGES("Messages"),
    ORDERS("Orders"),
    CHECKOUT("Checkout"),
    TAXI("Taxi"),
    COURIER("Courier"),
    SHARE_PRODUCT("Share product"),
    SHARE_MERCHANT("Share merchant"),
    SHARE_IMAGE("Share image"),
    SHARE_VIDEO("Share video"),
    WALLET("Wallet"),
    SUBSCRIPTIONS("Subscriptions"),
    TABBY("Tabby")
}
