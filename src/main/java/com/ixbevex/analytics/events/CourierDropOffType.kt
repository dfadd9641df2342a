/*
 * Drop-off choices for courier events, each sent by its label.
 */
package com.ixbevex.analytics.events

enum class CourierDropOffType(val id: String) {
    ADDRESS("Address"),
    FRIEND("Friend"),
}
