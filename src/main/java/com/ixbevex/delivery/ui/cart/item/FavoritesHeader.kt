/*
 * Favorites header item with a count; isSame matches any two such headers.
 */
package com.ixbevex.delivery.ui.cart.item

data class FavoritesHeader(val count: Int) {

    fun isSame(other: FavoritesHeader): Boolean = true

}
