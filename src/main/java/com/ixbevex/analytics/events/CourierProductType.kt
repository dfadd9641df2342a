/*
 * Gives each courier product kind a public label through its id property.
 */
package com.ixbevex.analytics.events

enum class CourierProductType(val id: String) {
    SERVICE("Service"),
    CUSTOM_ITEM("Custom")
}
