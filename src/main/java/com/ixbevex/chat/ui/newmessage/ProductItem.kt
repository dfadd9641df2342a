/*
 * Pairs a product content with whether its row shows the selection indicator.
 */
package com.ixbevex.chat.ui.newmessage

import com.ixbevex.chat.entity.content.ProductContent

data class ProductItem(
    val productContent: ProductContent,
    val selected: Boolean = false
)
