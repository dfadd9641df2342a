package com.ixbevex.analytics.events

/**
 * Places a search can start from, each labelled by an internal display string id.
 */
enum class SearchSource(internal val id: String) {
    HOME_SCREEN("Home screen"),
    CATEGORIES("Categories"),
    MERCHANT_DETAILS("Merchant's catalog"),
    MERCHANTS("Merchants"),
    PRODUCTS("Products"),
    SERVICES("Services")
}
