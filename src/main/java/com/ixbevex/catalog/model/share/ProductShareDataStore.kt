/*
 * Holds one mutable product selection: a nullable product, a quantity starting at zero, and chosen
 * option values and a note that start empty.
 */
package com.ixbevex.catalog.model.share

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue

class ProductShareDataStore {
    var product: Product? = null
    var quantity: Int = 0
    var selectedOptionValues = setOf<CartItemOptionValue>()
    var note = ""
}
