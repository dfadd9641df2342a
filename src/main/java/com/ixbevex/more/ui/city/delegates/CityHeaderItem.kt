/*
 * Holds the title of one header row in the city list.
 */
package com.ixbevex.more.ui.city.delegates

data class CityHeaderItem(val headerTitle: String)
