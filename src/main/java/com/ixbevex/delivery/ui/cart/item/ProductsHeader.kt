/*
 * Products header item with a count; isSame matches any two such headers.
 */
package com.ixbevex.delivery.ui.cart.item

data class ProductsHeader(val count: Int) {

    fun isSame(other: ProductsHeader): Boolean = true

}
