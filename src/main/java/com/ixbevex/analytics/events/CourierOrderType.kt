/*
 * Pairs each courier order kind with its label string in the module-internal id.
 */
package com.ixbevex.analytics.events

enum class CourierOrderType(internal val id: String) {
    PURCHASE("Purchase"),
    PARCEL("Parcel")
}
