package com.ixbevex.analytics.events

/**
 * Places where a merchant can be selected. Each id is the full event-style label describing the
 * selection source.
 */
enum class SelectedMerchantSource(val id: String) {
    LIST("Merchant selected"),
    SEARCH("Search: selected merchant"),
    CART("Cart: selected merchant"),
    CONVERSATION("Conversation: selected merchant"),
    FAVORITE("Favorite merchants: selected merchant"),
    PRODUCT("Product: selected merchant")
}
