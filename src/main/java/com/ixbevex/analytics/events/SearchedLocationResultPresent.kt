package com.ixbevex.analytics.events

/**
 * Three-way search result, including an error state, each mapped to a display string.
 */
enum class SearchedLocationResultPresent(internal val id: String) {
    TRUE("True"),
    FALSE("False"),
    ERROR("Error")
}
