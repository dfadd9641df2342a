/*
 * Describes what a product options dialog opens with. One variant is a product with a count, an
 * optional note and preselected option values. The other is a product together with an existing
 * CartItem. Both variants carry the analytics screen source, an optional search term and an
 * optional language. These are declared abstract so that callers can read them without checking
 * which variant they have.
 */
package com.ixbevex.productoptions

import com.ixbevex.analytics.events.ProductAddedToCartSource
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.locale.Language

sealed class ProductOptionsDialogData {

    abstract val analyticsScreenSource: ProductAddedToCartSource
    abstract val analyticsSearchTerm: String?
    abstract val language: Language?

    data class ProductData(
        val product: Product,
        val count: Int,
        val note: String? = null,
        val preselectedOptionValues: Set<CartItemOptionValue>,
        override val analyticsScreenSource: ProductAddedToCartSource,
        override val analyticsSearchTerm: String? = null,
        override val language: Language? = null
    ) : ProductOptionsDialogData()

    data class CartItemData(
        val product: Product,
        val cartItem: CartItem,
        override val analyticsScreenSource: ProductAddedToCartSource,
        override val analyticsSearchTerm: String? = null,
        override val language: Language? = null
    ) : ProductOptionsDialogData()
}
