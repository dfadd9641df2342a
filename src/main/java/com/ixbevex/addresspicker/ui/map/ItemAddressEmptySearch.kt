package com.ixbevex.addresspicker.ui.map

/**
 * List item shown in place of suggestions when a search finds nothing.
 */
data class ItemAddressEmptySearch(val message: String)
