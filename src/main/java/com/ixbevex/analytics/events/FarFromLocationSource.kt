/*
 * Pairs two screens with label strings in the module-internal id.
 */
package com.ixbevex.analytics.events

enum class FarFromLocationSource(internal val id: String) {
    MERCHANT_LIST("Merchant list screen"),
    CATEGORIES("Categories screen")
}
