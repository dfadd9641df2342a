/*
 * Two ways a notification is closed, each with a readable id.
 */
package com.ixbevex.analytics.events

enum class NotificationCloseSource(val id: String) {
    TAPPED_ABOVE("Tapped above the notification"),
    TAPPED_CROSS("Tapped on the cross button"),
}
