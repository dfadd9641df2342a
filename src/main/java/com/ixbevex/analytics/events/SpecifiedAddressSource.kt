/*
 * Places the user picked an address from, each with its label in id.
 */
package com.ixbevex.analytics.events

enum class SpecifiedAddressSource(internal val id: String) {
    MAP(id = "Map"), HISTORY(id = "History"), FAVORITES(id = "Favorites"), SEARCH_RESULT(id = "Search results")
}
