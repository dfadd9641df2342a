/*
 * Gives each courier pick-up kind a public label through its id property.
 */
package com.ixbevex.analytics.events

enum class CourierPickUpType(val id: String) {
    ADDRESS("Address"),
    MERCHANT("Merchant"),
    FRIEND("Friend")
}
