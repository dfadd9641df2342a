package com.ixbevex.analytics.events

/**
 * Cart item section categories, covering available, unavailable and changed items. Each carries a
 * human-readable name in typeName for analytics.
 */
enum class SectionType(internal val typeName: String) {
    AVAILABLE_ITEMS("Available items"),
    UNAVAILABLE_ITEMS("Unavailable items"),
    UNAVAILABLE_IN_NEAREST_POS("Unavailable in a nearest POS"),
    UNAVAILABLE_BY_SCHEDULE_ITEMS("Unavailable by schedule items"),
    ITEMS_CHANGED_BY_THE_MERCHANT_SINCE_ADDED_TO_CART("Items changed by the merchant since added to the cart")
}
