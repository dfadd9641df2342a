/*
 * Two places a city change can start from, each with a label.
 */
package com.ixbevex.analytics.events

enum class CityChangedSource(val id: String) {
    USER_SETTINGS("User settings"),
    HOME_SCREEN("Home screen")
}
