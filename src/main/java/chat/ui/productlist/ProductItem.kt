/*
 * Pairs a product content with whether the list marks it as selected.
 */
package chat.ui.productlist

import com.ixbevex.chat.api.entity.content.ProductContent

internal data class ProductItem(
        val productContent: ProductContent,
        val selected: Boolean)
