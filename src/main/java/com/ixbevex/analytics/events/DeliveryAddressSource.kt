/*
 * Names six screens and steps, each with a label string kept in the module-internal id.
 */
package com.ixbevex.analytics.events

enum class DeliveryAddressSource(internal val id: String) {
    CATEGORIES_LIST("Categories list"),
    MERCHANTS_LIST("Merchants list"),
    MERCHANT_DETAILS("Merchant details"),
    SEARCH("Search"),
    CHECKOUT_DELIVERY("Checkout (Delivery)"),
    CART("Cart")
}
