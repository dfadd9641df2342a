/*
 * Ride timing choices, each carrying its display string as id.
 */
package com.ixbevex.analytics.events

enum class RideTime(val id: String) {
    NOW("Now"),
    LATER("Later")
}
