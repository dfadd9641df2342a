/*
 * Two sources for a chosen favorite address, each with a module-internal label.
 */
package com.ixbevex.analytics.events

enum class ChoseFavoriteAddressSource(internal val id: String) {
    TAG_LIST("Tag list"),
    ADDRESS_LIST("Address list")
}
